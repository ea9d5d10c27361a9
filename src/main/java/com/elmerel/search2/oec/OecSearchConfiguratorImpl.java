/*
 * Supplies OEC field settings read through the base configurator from "search.properties", with
 * CUSTOM_PROPERTIES_LOCATION_KEY naming the system property for another location. makeLibrary
 * makes each library entry an OecLibrary, and both init and the getters cast entries back to that
 * type. init lets the base class build the library map and then fills each entry's duplicate and
 * index-entry-count field names from "<library>.<setting>" properties.
 */
package com.elmerel.search2.oec;

import com.elmerel.search2.lucene.core.BaseSearchConfigurator;

import java.util.Iterator;
import java.util.Map;

public class OecSearchConfiguratorImpl extends BaseSearchConfigurator implements OecSearchConfigurator {
	public static OecSearchConfiguratorImpl getInstance() {
		// The instance is created lazily on the first call and the same one is returned
		// afterwards.
		if (_instance == null) {
			_instance = new OecSearchConfiguratorImpl();
		}
		
		return _instance;
	}

	private OecSearchConfiguratorImpl() {
		super("search.properties", CUSTOM_PROPERTIES_LOCATION_KEY);
	}
		
	public String getDuplicateField(String library) {
		// The cast holds because library entries are made by makeLibrary below.
		OecLibrary lib = (OecLibrary)getLibrary(library);
		return lib.duplicateField;
	}

	public String getIndexEntryCountField(String library) {
		OecLibrary lib = (OecLibrary)getLibrary(library);
		return lib.indexEntryCountField;
	}

	protected Map init() {
		Map libraries = super.init();
		// now init the OEC-specific data
		Iterator names = libraries.keySet().iterator();
		while (names.hasNext()) {
			Object name = names.next();
			OecLibrary lib = (OecLibrary)libraries.get(name);
			
			// the field catalog
			lib.duplicateField = getProperty(name + ".duplicateField");
			lib.indexEntryCountField = getProperty(name + ".indexEntryCountField");
		}
		
		return libraries;
	}

	protected BaseSearchConfigurator.Library makeLibrary() {
		return new OecLibrary(this);
	}

	private static OecSearchConfiguratorImpl _instance = null;
	
	// the name of the System property which points to the
	// search configurator properties file
	public static final String CUSTOM_PROPERTIES_LOCATION_KEY = 
			"com.elmerel.search2.oec.configuratorPropFile";
			
	/**
	 * Per-library settings entry that adds the two OEC field names to the base Library data.
	 */
	static class OecLibrary extends BaseSearchConfigurator.Library {
		OecLibrary(final OecSearchConfiguratorImpl configurator) {
			super(configurator);
			this.configurator = configurator;
		}

		public String duplicateField;
		public String indexEntryCountField;

		private final OecSearchConfiguratorImpl configurator;
	}
}
