/*
 * Keeps each setting in its own map keyed by library name. A library that was never set returns
 * null from every getter, and a later setter call overwrites the earlier value.
 */
package com.elmerel.search2.lucene.core;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory configurator: each library's settings are set by hand.
 */
public class MockSearchConfigurator implements SearchConfigurator {
	public String getIndexDirectory(String library) {
		return (String)_indexDirectories.get(library);
	}

	public SearchConfigurator.FieldInfo getIdField(String library) {
		return (SearchConfigurator.FieldInfo)_idFields.get(library);
	}

	public String[] getSearchFields(String library) {
		return (String[])_searchFields.get(library);
	}

	public void setIndexDirectory(String library, String directory) {
		_indexDirectories.put(library, directory);
	}

	public void setIdField(String library, String fieldname) {
		_idFields.put(library, new SearchConfigurator.FieldInfo(fieldname));
	}

	public void setSearchFields(String library, String[] fieldnames) {
		// The caller's array itself is stored and later returned, so changing it afterwards also
		// changes what getSearchFields gives.
		_searchFields.put(library, fieldnames);
	}

	private Map _indexDirectories = new HashMap();
	private Map _idFields = new HashMap();
	private Map _searchFields = new HashMap();
}
