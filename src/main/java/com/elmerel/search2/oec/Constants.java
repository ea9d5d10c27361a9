/*
 * Names of the search libraries; the content factories compare a query's library against these to
 * decide which of them accepts it, and getAllTypes lists all eight in declaration order.
 */
package com.elmerel.search2.oec;

public class Constants {
	public static final String LIBRARY_EB = "eb";
	public static final String LIBRARY_EBI = "ebi";
	public static final String LIBRARY_EBK = "ebk";
	public static final String LIBRARY_IMAGE = "image";
	public static final String LIBRARY_MEDIA = "media";
	public static final String LIBRARY_CONCISE = "concise";
	public static final String LIBRARY_OLYMPICS = "olympics";
	public static final String LIBRARY_OSCARS = "oscars";

	private static final String[] ALL_TYPES = new String[]{ LIBRARY_EB, LIBRARY_EBI, LIBRARY_EBK,
			LIBRARY_IMAGE, LIBRARY_MEDIA, LIBRARY_CONCISE, LIBRARY_OLYMPICS, LIBRARY_OSCARS };

	/**
	 * Returns the shared array itself, so a caller that writes into it changes what every later
	 * caller sees.
	 */
	public static String[] getAllTypes() {
		return ALL_TYPES;
	}

	// prevent new Constants() calls; there is no need for an instance
	private Constants() {}
}
