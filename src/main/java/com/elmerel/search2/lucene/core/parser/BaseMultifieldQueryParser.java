package com.elmerel.search2.lucene.core.parser;

import com.elmerel.search2.lucene.core.SearchConfigurator;

import java.io.IOException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.Query;

/**
 * Parses a query over all the search fields of a library.
 */
public abstract class BaseMultifieldQueryParser {
	protected BaseMultifieldQueryParser(SearchConfigurator config) {
		_config = config;
	}

	public Query parse(String query, String library) throws IOException, ParseException {
		return MultiFieldQueryParser.parse(query, _config.getSearchFields(library), getAnalyzer(library));
	}

	/**
	 * @return the analyzer for queries against the library
	 */
	public abstract Analyzer getAnalyzer(String library) throws IOException;

	private final SearchConfigurator _config;
}
