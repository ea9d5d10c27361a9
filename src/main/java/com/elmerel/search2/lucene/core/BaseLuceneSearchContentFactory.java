package com.elmerel.search2.lucene.core;

import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.search2.core.QueryDescriptor;
import com.elmerel.search2.lucene.core.search.BasicHitCollector;
import com.elmerel.search2.lucene.core.search.SearcherFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.primitives.IntList;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;

/**
 * Runs a QueryDescriptor against a library's Lucene index and turns the hits into content
 * identifiers. Subclasses choose the hit collector and build each hit.
 */
public abstract class BaseLuceneSearchContentFactory {
	protected BaseLuceneSearchContentFactory(
		final SearchConfigurator config,
		final Analyzer analyzer,
		final SearcherFactory searcherFactory) {
		_config = config;
		_analyzer = analyzer;
		_searcherFactory = searcherFactory;
	}

	/**
	 * Accepts QueryDescriptors only.
	 */
	public boolean accept(final ContentIdentifier cid) {
		return cid instanceof QueryDescriptor;
	}

	/**
	 * Runs an accepted QueryDescriptor.
	 * 
	 * @param cid the QueryDescriptor
	 * @return the ContentIdentifiers of the hits, in the collector's order
	 */
	public List getContent(final ContentIdentifier cid) throws IOException, ParseException {
		QueryDescriptor qd = (QueryDescriptor) cid;
		String library = qd.getLibrary();
		Query query = MultiFieldQueryParser.parse(qd.getQuery(), _config.getSearchFields(library), _analyzer);
		Searcher searcher = _searcherFactory.getSearcher(library);
		try {
			BasicHitCollector collector = makeHitCollector(searcher, qd);
			searcher.search(query, collector);
			IntList docIds = collector.getDocIdsByScore();
			List hits = new ArrayList(docIds.size());
			for (int i = 0; i < docIds.size(); i++) {
				ContentIdentifier hit = makeHit(searcher.doc(docIds.get(i)), qd);
				if (hit != null) {
					hits.add(hit);
				}
			}
			return hits;
		} finally {
			searcher.close();
		}
	}

	protected abstract BasicHitCollector makeHitCollector(Searcher searcher, QueryDescriptor qd);

	/**
	 * @return the hit for the document, or null to leave it out
	 */
	protected abstract ContentIdentifier makeHit(Document doc, QueryDescriptor qd);

	/**
	 * @return the int that value spells, or fallback when it is null or no number
	 */
	protected int getIntForString(final String value, final int fallback) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private final SearchConfigurator _config;
	private final Analyzer _analyzer;
	private final SearcherFactory _searcherFactory;
}
