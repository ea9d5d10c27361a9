/*
 * Builds a TOC index and an assembly index in a temporary folder. It points every library from
 * Constants.getAllTypes at one of them through a MockOecSearchConfigurator: image and media go to
 * the assembly index, the rest to the TOC index. The tests compare each printed hit list, so the
 * expected strings fix both which documents survive and their order.
 */
package com.elmerel.search2.oec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elmerel.oec2.identifier.TocIdentifier;
import com.elmerel.search2.core.QueryDescriptor;
import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.oec.parser.OecQueryParser;

import org.apache.lucene.queryParser.ParseException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchContentFactoryTest {
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private MockOecSearchConfigurator _config = new MockOecSearchConfigurator();

	@Before
	public void setUp() throws Exception {
		String toc = _folder.newFolder("eb").getPath();
		String assembly = _folder.newFolder("image").getPath();
		// The TOC rows include one with tocId "x" and one with no tocId; the expected result of
		// the first test leaves both of them out.
		OecSearchExample.index(toc, new OecQueryParser(_config).getAnalyzer("eb"), new String[][] {
			{ "tocId", "3", "title", "Weather and news reports of today" },
			{ "tocId", "1", "title", "News" },
			{ "tocId", "2", "title", "News" },
			{ "tocId", "x", "title", "News" },
			{ "title", "News" } });
		OecSearchExample.index(assembly, new BasicAnalyzer(), new String[][] {
			{ "assemblyId", "12", "binaryId", "101", "title", "Harbour at night with boats" },
			{ "assemblyId", "10", "binaryId", "100", "title", "Harbour" },
			{ "assemblyId", "11", "binaryId", "100", "title", "Harbour view" },
			{ "assemblyId", "10", "binaryId", "102", "title", "Harbour boats" },
			{ "assemblyId", "13", "title", "Harbour lights" },
			{ "assemblyId", "14", "title", "Harbour wall" } });
		String[] libraries = Constants.getAllTypes();
		for (int i = 0; i < libraries.length; i++) {
			boolean isAssembly = libraries[i].equals("image") || libraries[i].equals("media");
			_config.setIndexDirectory(libraries[i], isAssembly ? assembly : toc);
			_config.setIdField(libraries[i], isAssembly ? "assemblyId" : "tocId");
			_config.setSearchFields(libraries[i], new String[] { "title" });
		}
	}

	@Test
	public void tocSearchGivesHitsWithIdsBestFirst() throws Exception {
		// The one-word "News" rows tie and outrank the long title, so 1 and 2 come first in doc
		// order and 3 comes last; the rows with "x" and with no id are dropped.
		assertEquals("[TocIdentifier[1], TocIdentifier[2], TocIdentifier[3]]",
			new TocSearchContentFactory(_config).getContent(new QueryDescriptor("ebk", "news")).toString());
	}

	@Test
	public void assemblySearchKeepsBestHitOfEachBinaryAndAssembly() throws Exception {
		AssemblySearchContentFactory factory = new AssemblySearchContentFactory(_config);
		// Trace: "Harbour" (10) scores best, the two-word titles tie and keep doc order 11, 10,
		// 13, 14, and the longest title (12) comes last. 11 is dropped for sharing binary 100 with
		// 10, and the second 10 for repeating its assembly; 13 and 14 have no binaryId and stay.
		assertEquals("[AssemblyIdentifier[10], AssemblyIdentifier[13], AssemblyIdentifier[14], AssemblyIdentifier[12]]",
			factory.getContent(new QueryDescriptor("image", "harbour")).toString());
		// The media library reads the same index and gives the same ids, but as
		// MultimediaAssemblyIdentifier.
		assertEquals("[MultimediaAssemblyIdentifier[10], MultimediaAssemblyIdentifier[13], MultimediaAssemblyIdentifier[14], MultimediaAssemblyIdentifier[12]]",
			factory.getContent(new QueryDescriptor("media", "harbour")).toString());
	}

	@Test
	public void eachFactoryAcceptsOnlyQueriesForItsLibraries() {
		TocSearchContentFactory toc = new TocSearchContentFactory(_config);
		AssemblySearchContentFactory assembly = new AssemblySearchContentFactory(_config);
		String[] libraries = Constants.getAllTypes();
		String tocLibraries = "eb ebi ebk concise";
		for (int i = 0; i < libraries.length; i++) {
			QueryDescriptor qd = new QueryDescriptor(libraries[i], "news");
			// tocLibraries is matched with indexOf on one string, so a library counts as a TOC
			// library when its name appears anywhere in "eb ebi ebk concise".
			assertEquals(libraries[i], tocLibraries.indexOf(libraries[i]) >= 0, toc.accept(qd));
			assertEquals(libraries[i], libraries[i].equals("image") || libraries[i].equals("media"), assembly.accept(qd));
		}
		assertFalse(toc.accept(new TocIdentifier(1)));
		assertFalse(assembly.accept(new TocIdentifier(1)));
	}

	@Test(expected = ParseException.class)
	public void emptyQueryDoesNotParse() throws Exception {
		new TocSearchContentFactory(_config).getContent(new QueryDescriptor("eb", ""));
	}
}
