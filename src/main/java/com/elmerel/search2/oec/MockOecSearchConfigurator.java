/*
 * In-memory OecSearchConfigurator whose setters fill two per-library maps that the getters read
 * back, so the field names are set directly rather than read from a properties file. A library
 * that was never set returns null, because HashMap.get yields null for an absent key.
 */
package com.elmerel.search2.oec;

import com.elmerel.search2.lucene.core.MockSearchConfigurator;

import java.util.HashMap;
import java.util.Map;

public class MockOecSearchConfigurator extends MockSearchConfigurator implements OecSearchConfigurator {
	/* (non-Javadoc)
	 * @see com.elmerel.search2.oec.OecSearchConfigurator#getDuplicateField(java.lang.String)
	 */
	public String getDuplicateField(String library) {
		return (String)_duplicateFields.get(library);
	}

	/* (non-Javadoc)
	 * @see com.elmerel.search2.oec.OecSearchConfigurator#getIndexEntryCountField(java.lang.String)
	 */
	public String getIndexEntryCountField(String library) {
		return (String)_ieCountFields.get(library);
	}

	public void setDuplicateField(String library, String fieldname) {
		_duplicateFields.put(library, fieldname);
	}

	public void setIndexEntryCountField(String library, String fieldname) {
		_ieCountFields.put(library, fieldname);
	}

	private Map _duplicateFields = new HashMap();

	private Map _ieCountFields = new HashMap();
}
