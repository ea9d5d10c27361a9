/*
 * Immutable value naming one image assembly by its int id; toString renders it as
 * AssemblyIdentifier[10], the form the tests compare against.
 */
package com.elmerel.oec2.identifier;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * Identifies one image assembly by its id.
 */
public class AssemblyIdentifier implements ContentIdentifier {
	public AssemblyIdentifier(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	public String toString() {
		return "AssemblyIdentifier[" + _id + "]";
	}

	private final int _id;
}
