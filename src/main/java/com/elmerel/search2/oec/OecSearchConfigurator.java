package com.elmerel.search2.oec;

import com.elmerel.search2.lucene.core.SearchConfigurator;

/**
 * The <code>com.elmerel.search2.oec.OecSearchConfigurator</code>
 * is reponsible for providing OEC-specific configuration settings. 
 * 
 * This type gives the name of the <code>Field</code> which is used to
 * flag duplicate documents, and the name of the (stored) field which
 * contains the index entry (IE) count.
 */
public interface OecSearchConfigurator extends SearchConfigurator {
	/**
	 * Get the name of the <code>Field</code> which flags duplicate 
	 * documents in a given Lucene library.
	 * 
	 * @param library java.lang.String
	 * @return java.lang.String
	 */
	String getDuplicateField(String library);
	
	/**
	 * Get the name of the <code>Field</code> which stores the number
	 * of index entries for the Topic represented by an index entry 
	 * in a given Lucene library.
	 * 
	 * @param library java.lang.String
	 * @return java.lang.String
	 */
	String getIndexEntryCountField(String library);
}
