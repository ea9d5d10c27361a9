package com.elmerel.search2.lucene.core;

/**
 * Gives the settings of each Lucene library: where its index lies and which fields it uses.
 */
public interface SearchConfigurator {
	/**
	 * @param library java.lang.String
	 * @return the directory that holds the library's index
	 */
	String getIndexDirectory(String library);

	/**
	 * @param library java.lang.String
	 * @return the stored field that holds each document's id
	 */
	FieldInfo getIdField(String library);

	/**
	 * @param library java.lang.String
	 * @return the fields that a query is run against
	 */
	String[] getSearchFields(String library);

	/**
	 * Describes one field of a library.
	 */
	class FieldInfo {
		public FieldInfo(String name) {
			this.name = name;
		}

		public final String name;
	}
}
