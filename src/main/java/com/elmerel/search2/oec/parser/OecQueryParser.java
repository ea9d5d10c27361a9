package com.elmerel.search2.oec.parser;

import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.lucene.core.parser.BaseMultifieldQueryParser;
import com.elmerel.search2.oec.OecSearchConfigurator;
import com.elmerel.search2.oec.OecSearchConfiguratorImpl;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;

/**
 * The default query parser to be used for the OEC search application.  This
 * parser works off of the cross-field base implementation.  Also included is 
 * the "unstopped fields" recognition for Lucene indexes.
 */
public class OecQueryParser extends BaseMultifieldQueryParser {
	public OecQueryParser() {
		this(OecSearchConfiguratorImpl.getInstance());
	}

	public OecQueryParser(OecSearchConfigurator config) {
		super(config);
		// These fields keep their stopwords when queries are analysed.
		Set set = new HashSet();
		set.add("title");
		set.add("tvariant");
		set.add("headtitle");
		// Wrapped as unmodifiable so the analyzer's field set cannot change after construction.
		_unstopped = Collections.unmodifiableSet(set);
	}

	/**
	 * The library argument is ignored. One analyzer is built on the first call and shared by every
	 * library.
	 */
	public Analyzer getAnalyzer(final String library) throws IOException {
		if (_analyzer == null) {
			_analyzer = new BasicAnalyzer(_unstopped);
			_analyzer.setUnstemmedWordsResource(
				"com.elmerel.search2.lucene.core.analysis.en.OecUnstemmedWordList.txt");
		}

		return _analyzer;
	}

	private BasicAnalyzer _analyzer = null;	
	private final Collection _unstopped;
}
