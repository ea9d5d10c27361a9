package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Identifies one TOC entry by its id.
 */
public class TocIdentifier implements ContentIdentifier {
	public TocIdentifier(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	public String toString() {
		return "TocIdentifier[" + _id + "]";
	}

	private final int _id;
}
