/*
 * Handles Lucene searches for the "eb", "ebi", "ebk" and "concise" libraries and turns each hit
 * into a TocIdentifier. It follows the assembly factory, with two differences: hits pass through a
 * plain BasicHitCollector with no duplicate filtering, and the analyzer is tuned in makeAnalyzer.
 * That analyzer keeps stopwords in the title-like fields and loads a list of words left unstemmed.
 * The configurator is shared with the base class and the SearcherFactory and kept in _config for
 * id field lookup.
 */
package com.elmerel.search2.oec;

import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.oec2.identifier.TocIdentifier;
import com.elmerel.search2.core.QueryDescriptor;
import com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory;
import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.lucene.core.search.BasicHitCollector;
import com.elmerel.search2.lucene.core.search.SearcherFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

import org.apache.log4j.Category;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Searcher;

public class TocSearchContentFactory extends BaseLuceneSearchContentFactory {

	public TocSearchContentFactory() {
		this(OecSearchConfiguratorImpl.getInstance());
	}

	public TocSearchContentFactory(OecSearchConfigurator config) {
		// makeAnalyzer runs while building the super call's arguments, before the instance exists,
		// which is why it and _LOG are static.
		super(config, makeAnalyzer(), new SearcherFactory(config));
		_config = config;
	}

	/**
	 * TOC search accepts queries for the "eb", "ebi", "ebk" and "concise"
	 * libraries.
	 * 
	 * @see com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory#accept(com.elmerel.contentfactory.ContentIdentifier)
	 */
	public boolean accept(final ContentIdentifier cid) {
		boolean accept = super.accept(cid);
		if (accept) {
			QueryDescriptor qd = (QueryDescriptor) cid;
			String lib = qd.getLibrary();
			// Comparing from the constants means a null library simply fails to match.
			accept =
				Constants.LIBRARY_EB.equals(lib)
					|| Constants.LIBRARY_EBI.equals(lib)
					|| Constants.LIBRARY_EBK.equals(lib)
					|| Constants.LIBRARY_CONCISE.equals(lib);
		}
		return accept;
	}

	protected BasicHitCollector makeHitCollector(
		final Searcher searcher,
		final QueryDescriptor qd) {
		// The plain collector keeps every hit; no hits are merged as duplicates here.
		return new BasicHitCollector();
	}

	/**
	 *  Construct a content identifier for the given <code>Document</code>
	 * appropriate to the given <code>QueryDescriptor</code>.
	 *
	 * @param doc Document
	 * @param qd QueryDescriptor
	 * @return ContentIdentifier
	 */
	protected ContentIdentifier makeHit(
		final Document doc,
		final QueryDescriptor qd) {
		ContentIdentifier cid = null;
		String field = _config.getIdField(qd.getLibrary()).name;
		String value = doc.get(field);
		// -1 is the fallback and marks "no id", in which case null is returned and logged as
		// "null".
		int id = getIntForString(value, -1);
		if (id != -1) { // do we have an id?
			// yes: assemble id
			cid = new TocIdentifier(id);
		}
		// The guard skips building the message string when debug logging is off.
		if (_LOG.isDebugEnabled()) {
			_LOG.debug("generated cid for hit: " + cid);
		}
		return cid;
	}

	private static Analyzer makeAnalyzer() {
		BasicAnalyzer basic = new BasicAnalyzer();

		// various fields to use as-is
		Collection c = new HashSet();
		// These fields are passed to setNoStopwordFields, so their text keeps its stopwords.
		c.add("title");
		c.add("tvariant");
		c.add("headtitle");
		c.add("headwords");
		basic.setNoStopwordFields(c);

		// the list of unstemmed words
		try {
			// If the resource cannot be read, the error is only logged and the analyzer is still
			// returned, so the factory is built without the unstemmed list.
			basic.setUnstemmedWordsResource("com.elmerel.search2.lucene.core.analysis.en.OecUnstemmedWordList.txt");
		} catch (IOException e) {
			_LOG.error("Exception setting unstemmed words.", e);
		}

		return basic;
	}

	private OecSearchConfigurator _config = null;
	protected static final Category _LOG = Category.getInstance(TocSearchContentFactory.class);
}
