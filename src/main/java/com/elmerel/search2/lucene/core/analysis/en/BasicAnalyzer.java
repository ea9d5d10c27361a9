package com.elmerel.search2.lucene.core.analysis.en;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.PorterStemFilter;
import org.apache.lucene.analysis.StopAnalyzer;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardTokenizer;

/**
 * English analysis: lower-cases, drops English stopwords except in the no-stopword fields,
 * and Porter-stems every word except the unstemmed ones.
 */
public class BasicAnalyzer extends Analyzer {
	public BasicAnalyzer() {
		this(Collections.EMPTY_SET);
	}

	public BasicAnalyzer(Collection noStopwordFields) {
		setNoStopwordFields(noStopwordFields);
	}

	public void setNoStopwordFields(Collection noStopwordFields) {
		_noStopwordFields = noStopwordFields;
	}

	/**
	 * Reads the unstemmed words, one a line, from a class-path resource named like a class:
	 * package, name and extension, all dot-separated.
	 */
	public void setUnstemmedWordsResource(String name) throws IOException {
		int dot = name.lastIndexOf('.');
		String path = name.substring(0, dot).replace('.', '/') + name.substring(dot);
		InputStream in = BasicAnalyzer.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No unstemmed word list " + name);
		}
		Set words = new HashSet();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.trim().length() > 0) {
					words.add(line.trim().toLowerCase());
				}
			}
		} finally {
			reader.close();
		}
		_unstemmedWords = words;
	}

	public TokenStream tokenStream(String fieldName, Reader reader) {
		TokenStream result = new LowerCaseFilter(new StandardTokenizer(reader));
		if (!_noStopwordFields.contains(fieldName)) {
			result = new StopFilter(result, _STOP_WORDS);
		}
		return new UnstemmedWordsFilter(result, _unstemmedWords);
	}

	private static final Set _STOP_WORDS = StopFilter.makeStopSet(StopAnalyzer.ENGLISH_STOP_WORDS);

	private Collection _noStopwordFields;
	private Set _unstemmedWords = Collections.EMPTY_SET;

	/**
	 * Stems each token through a PorterStemFilter, but passes the unstemmed words as they are.
	 */
	private static final class UnstemmedWordsFilter extends TokenFilter {
		UnstemmedWordsFilter(final TokenStream input, final Set unstemmedWords) {
			super(input);
			_unstemmed = unstemmedWords;
		}

		public Token next() throws IOException {
			Token token = input.next();
			if (token == null || _unstemmed.contains(token.termText())) {
				return token;
			}
			_pending.token = token;
			return _stemmer.next();
		}

		private final Set _unstemmed;
		private final PendingToken _pending = new PendingToken();
		private final TokenStream _stemmer = new PorterStemFilter(_pending);
	}

	/**
	 * Hands one token at a time to the stemmer.
	 */
	private static final class PendingToken extends TokenStream {
		public Token next() {
			Token next = token;
			token = null;
			return next;
		}

		Token token;
	}
}
