/*
 * Immutable pair of a library name and a query text. A search factory uses the library to pick the
 * index and the search fields, then parses the query text against them.
 */
package com.elmerel.search2.core;

import com.elmerel.contentfactory.ContentIdentifier;

/**
 * A query to run against one library.
 */
public class QueryDescriptor implements ContentIdentifier {
	public QueryDescriptor(String library, String query) {
		_library = library;
		_query = query;
	}

	public String getLibrary() {
		return _library;
	}

	public String getQuery() {
		return _query;
	}

	private final String _library;
	private final String _query;
}
