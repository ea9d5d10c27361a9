/*
 * Loads one Properties set in the constructor, then init turns it into a map from library name to
 * Library, and the getters read only that map. When the System property named by
 * customPropertiesKey is set, it is a file path and is used instead of the class-path resource.
 * Subclasses can add per-library settings by overriding makeLibrary to return a Library subclass
 * and init to fill it through getProperty.
 */
package com.elmerel.search2.lucene.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the library settings from a properties file: the file named by a System property
 * when it is set, else a class-path resource.
 */
public class BaseSearchConfigurator implements SearchConfigurator {
	protected BaseSearchConfigurator(String resource, String customPropertiesKey) {
		String file = System.getProperty(customPropertiesKey);
		// name is used only in the error message, so a failure reports whichever source was tried.
		String name = file != null ? file : resource;
		try {
			InputStream in = file != null ? new FileInputStream(file)
				: BaseSearchConfigurator.class.getClassLoader().getResourceAsStream(resource);
			// getResourceAsStream returns null for a missing resource instead of throwing; raising
			// an IOException here sends both sources through the same RuntimeException wrapper.
			if (in == null) {
				throw new IOException("no such resource");
			}
			try {
				_properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read search properties " + name, e);
		}
		// init runs from this constructor after the load, so an override of it runs before the
		// subclass's own field initializers and constructor body.
		_libraries = init();
	}

	public String getIndexDirectory(String library) {
		return getLibrary(library).indexDirectory;
	}

	public SearchConfigurator.FieldInfo getIdField(String library) {
		return getLibrary(library).idField;
	}

	public String[] getSearchFields(String library) {
		return getLibrary(library).searchFields;
	}

	/**
	 * Builds a Library for each name in the "libraries" property.
	 * 
	 * @return library name -> Library
	 */
	protected Map init() {
		Map libraries = new HashMap();
		// A missing "libraries" key makes split throw NullPointerException, and "eb, image" yields
		// the names "eb" and "image".
		String[] names = split(getProperty("libraries"));
		for (int i = 0; i < names.length; i++) {
			Library lib = makeLibrary();
			// A missing indexDirectory or idField key leaves a null value, but a missing
			// searchFields key fails in split.
			lib.indexDirectory = getProperty(names[i] + ".indexDirectory");
			lib.idField = new SearchConfigurator.FieldInfo(getProperty(names[i] + ".idField"));
			lib.searchFields = split(getProperty(names[i] + ".searchFields"));
			libraries.put(names[i], lib);
		}
		return libraries;
	}

	protected Library makeLibrary() {
		return new Library(this);
	}

	protected Library getLibrary(String name) {
		// An unknown library gives null here, so the getters above throw NullPointerException for
		// it.
		return (Library)_libraries.get(name);
	}

	protected String getProperty(String key) {
		return _properties.getProperty(key);
	}

	private static String[] split(String list) {
		String[] items = list.split(",");
		for (int i = 0; i < items.length; i++) {
			items[i] = items[i].trim();
		}
		return items;
	}

	private final Properties _properties = new Properties();
	private final Map _libraries;

	/**
	 * The settings of one library.
	 */
	protected static class Library {
		protected Library(final BaseSearchConfigurator configurator) {
		}

		public String indexDirectory;
		public SearchConfigurator.FieldInfo idField;
		public String[] searchFields;
	}
}
