package com.elmerel.search2.lucene.core.search;

import com.elmerel.search2.lucene.core.SearchConfigurator;

import java.io.IOException;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Searcher;

/**
 * Opens a Searcher on a library's index directory.
 */
public class SearcherFactory {
	public SearcherFactory(SearchConfigurator config) {
		_config = config;
	}

	/**
	 * The caller closes the Searcher.
	 */
	public Searcher getSearcher(String library) throws IOException {
		return new IndexSearcher(_config.getIndexDirectory(library));
	}

	private final SearchConfigurator _config;
}
