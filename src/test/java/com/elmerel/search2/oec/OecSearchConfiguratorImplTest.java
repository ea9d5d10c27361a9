/*
 * Writes a properties file into a temporary folder and names it through
 * CUSTOM_PROPERTIES_LOCATION_KEY. It then checks that getInstance reads every per-library key from
 * that file, including duplicateField and indexEntryCountField.
 */
package com.elmerel.search2.oec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OecSearchConfiguratorImplTest {
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	@Test
	public void getInstanceReadsTheFileNamedBySystemProperty() throws Exception {
		File file = _folder.newFile("search.properties");
		Writer out = new FileWriter(file);
		// The spaces around "=" and after the comma are deliberate: the expected array requires
		// "title, body" to come back as exactly "title" and "body".
		out.write("libraries = ebi\nebi.indexDirectory=/idx/ebi\nebi.idField=tocId\n"
			+ "ebi.searchFields=title, body\nebi.duplicateField=dup\nebi.indexEntryCountField=ieCount\n");
		out.close();
		System.setProperty(OecSearchConfiguratorImpl.CUSTOM_PROPERTIES_LOCATION_KEY, file.getPath());
		try {
			OecSearchConfigurator config = OecSearchConfiguratorImpl.getInstance();
			assertEquals("/idx/ebi", config.getIndexDirectory("ebi"));
			assertEquals("tocId", config.getIdField("ebi").name);
			assertArrayEquals(new String[] { "title", "body" }, config.getSearchFields("ebi"));
			assertEquals("dup", config.getDuplicateField("ebi"));
			assertEquals("ieCount", config.getIndexEntryCountField("ebi"));
		} finally {
			// Cleared in finally so that a failed assertion does not leave later tests reading
			// this file.
			System.clearProperty(OecSearchConfiguratorImpl.CUSTOM_PROPERTIES_LOCATION_KEY);
		}
	}
}
