/*
 * Sets up a throwaway run in a temporary directory. It writes the settings as a properties file,
 * names that file through CUSTOM_PROPERTIES_LOCATION_KEY and fills one Lucene index per library.
 * It then joins the command-line words into a QueryDescriptor, prints the hits of each factory
 * that accepts it, and prints how OecQueryParser parses the same query. With fewer than two
 * arguments it fails at args[1].
 */
package com.elmerel.search2.oec;

import com.elmerel.search2.core.QueryDescriptor;
import com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory;
import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.oec.parser.OecQueryParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;

/**
 * Does the host application's part: indexes a few documents of the "eb" and "image"
 * libraries, points the settings at them, then sends the query of the command line
 * (library first, then the query) to each content factory that accepts it.
 */
public class OecSearchExample {
	public static void main(String[] args) throws Exception {
		// createTempFile followed by delete reserves a unique name, which mkdir later turns into a
		// directory; the index directory settings only need its path, so they are set before
		// mkdir.
		File dir = File.createTempFile("oec", "");
		dir.delete();
		Properties settings = new Properties();
		settings.setProperty("libraries", "eb,image");
		settings.setProperty("eb.idField", "tocId");
		settings.setProperty("eb.searchFields", "title,body");
		settings.setProperty("image.idField", "assemblyId");
		settings.setProperty("image.searchFields", "title,caption");
		settings.setProperty("eb.indexDirectory", new File(dir, "eb").getPath());
		settings.setProperty("image.indexDirectory", new File(dir, "image").getPath());
		dir.mkdir();
		File file = new File(dir, "search.properties");
		OutputStream out = new FileOutputStream(file);
		settings.store(out, null);
		out.close();
		// Set before the no-argument parser and factories below are built.
		System.setProperty(OecSearchConfiguratorImpl.CUSTOM_PROPERTIES_LOCATION_KEY, file.getPath());

		OecQueryParser parser = new OecQueryParser();
		// The eb index is analysed with the parser's own eb analyzer, while the image index uses a
		// plain BasicAnalyzer.
		index(settings.getProperty("eb.indexDirectory"), parser.getAnalyzer("eb"), new String[][] {
			{ "tocId", "1", "title", "Newspapers", "body", "The history of news and of newspapers." },
			{ "tocId", "2", "title", "New York", "body", "The largest city of the United States." },
			{ "tocId", "3", "title", "University", "body", "An institution of higher learning." },
			{ "tocId", "4", "title", "Universe", "body", "All of space and time." } });
		// Assemblies 10 and 11 share binaryId 100, so this data has one binary under two
		// assemblies.
		index(settings.getProperty("image.indexDirectory"), new BasicAnalyzer(), new String[][] {
			{ "assemblyId", "10", "binaryId", "100", "title", "New York", "caption", "Manhattan from the harbour." },
			{ "assemblyId", "11", "binaryId", "100", "title", "New York harbour", "caption", "The same picture again." },
			{ "assemblyId", "12", "binaryId", "101", "title", "Printing press", "caption", "Newspapers being printed." } });

		String library = args[0];
		String query = args[1];
		// The words after the library are joined with single spaces, so the arguments eb new york
		// give the query "new york".
		for (int i = 2; i < args.length; i++) {
			query += " " + args[i];
		}
		QueryDescriptor qd = new QueryDescriptor(library, query);
		BaseLuceneSearchContentFactory[] factories = { new TocSearchContentFactory(), new AssemblySearchContentFactory() };
		for (int i = 0; i < factories.length; i++) {
			if (factories[i].accept(qd)) {
				System.out.println(factories[i].getClass().getName() + ": " + factories[i].getContent(qd));
			}
		}
		System.out.println("parsed query: " + parser.parse(query, library));
	}

	/**
	 * Writes a new index of the documents, each a list of field name and text pairs, all
	 * stored and analysed.
	 */
	static void index(String dir, Analyzer analyzer, String[][] docs) throws IOException {
		// The true argument creates a new index, replacing any index already in dir.
		IndexWriter writer = new IndexWriter(dir, analyzer, true);
		for (int i = 0; i < docs.length; i++) {
			Document doc = new Document();
			// Each row alternates field name and text, so a row of odd length throws
			// ArrayIndexOutOfBoundsException at j + 1.
			for (int j = 0; j < docs[i].length; j += 2) {
				doc.add(Field.Text(docs[i][j], docs[i][j + 1]));
			}
			writer.addDocument(doc);
		}
		writer.close();
	}
}
