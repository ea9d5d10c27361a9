/*
 * Runs OecQueryParser on a mock configuration that sets only the eb search fields. It checks the
 * analysed query string, the failure on an empty query and the failure for a missing unstemmed
 * word list.
 */
package com.elmerel.search2.oec.parser;

import static org.junit.Assert.assertEquals;

import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.oec.MockOecSearchConfigurator;

import java.io.IOException;

import org.apache.lucene.queryParser.ParseException;
import org.junit.Test;

public class OecQueryParserTest {
	private OecQueryParser parser() {
		MockOecSearchConfigurator config = new MockOecSearchConfigurator();
		config.setSearchFields("eb", new String[] { "title", "body" });
		return new OecQueryParser(config);
	}

	@Test
	public void keepsStopwordsInTitleOnlyAndStemsAllButUnstemmedWords() throws Exception {
		// The stopwords "the" and "of" survive only in title, "running" becomes "run" in both
		// fields, and "news" stays whole instead of being stemmed.
		assertEquals("(title:the title:news title:of title:run) (body:news body:run)",
			parser().parse("the news of running", "eb").toString());
	}

	@Test(expected = ParseException.class)
	public void emptyQueryDoesNotParse() throws Exception {
		parser().parse("", "eb");
	}

	@Test(expected = IOException.class)
	public void missingUnstemmedWordListFails() throws Exception {
		// The name maps to the resource path com/elmerel/NoSuchWordList.txt, which is not found,
		// so setUnstemmedWordsResource throws IOException.
		new BasicAnalyzer().setUnstemmedWordsResource("com.elmerel.NoSuchWordList.txt");
	}
}
