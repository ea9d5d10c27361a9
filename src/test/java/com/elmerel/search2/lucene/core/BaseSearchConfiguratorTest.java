/*
 * Checks both sources that BaseSearchConfigurator reads: the class-path search.properties when the
 * key is unset, and a named file that cannot be opened, which must fail with its path in the
 * message.
 */
package com.elmerel.search2.lucene.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BaseSearchConfiguratorTest {
	private static final String KEY = "com.elmerel.search2.test.propFile";

	@Test
	public void readsTheClassPathResourceWhenNoFileIsNamed() {
		SearchConfigurator config = new BaseSearchConfigurator("search.properties", KEY);
		assertEquals("assemblyId", config.getIdField("media").name);
		assertEquals("caption", config.getSearchFields("media")[1]);
	}

	@Test
	public void unreadableFileFailsNamingIt() {
		System.setProperty(KEY, "no/such/search.properties");
		try {
			new BaseSearchConfigurator("search.properties", KEY);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("no/such/search.properties") >= 0);
		} finally {
			// Clearing the key keeps the first test reading the class-path resource, whatever
			// order the tests run in.
			System.clearProperty(KEY);
		}
	}
}
