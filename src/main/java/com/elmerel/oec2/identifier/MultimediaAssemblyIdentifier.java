/*
 * Immutable value naming one multimedia assembly by its int id; toString renders it as
 * MultimediaAssemblyIdentifier[10], the form the tests compare whole hit lists against.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Identifies one multimedia assembly by its id.
 */
public class MultimediaAssemblyIdentifier implements ContentIdentifier {
	public MultimediaAssemblyIdentifier(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	public String toString() {
		return "MultimediaAssemblyIdentifier[" + _id + "]";
	}

	private final int _id;
}
