/*
 * Routes Lucene searches for the "image" and "media" libraries and turns their hits into assembly
 * identifiers. accept narrows the base class's check to those two libraries. makeHitCollector
 * supplies a collector that drops hits sharing a binaryId or assemblyId with an earlier kept hit.
 * makeHit builds one identifier per document. The configurator passed in goes to the base class
 * and to the SearcherFactory, and is also kept in _config to look up each library's id field; the
 * no-argument constructor uses the shared OecSearchConfiguratorImpl instance.
 */
package com.elmerel.search2.oec;

import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.oec2.identifier.AssemblyIdentifier;
import com.elmerel.oec2.identifier.MultimediaAssemblyIdentifier;
import com.elmerel.search2.core.QueryDescriptor;
import com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory;
import com.elmerel.search2.lucene.core.analysis.en.BasicAnalyzer;
import com.elmerel.search2.lucene.core.search.BasicHitCollector;
import com.elmerel.search2.lucene.core.search.SearcherFactory;
import com.elmerel.search2.oec.search.AssemblyHitCollector;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Searcher;

public class AssemblySearchContentFactory extends BaseLuceneSearchContentFactory {

	public AssemblySearchContentFactory() {
		this(OecSearchConfiguratorImpl.getInstance());
	}

	public AssemblySearchContentFactory(OecSearchConfigurator config) {
		super(config, new BasicAnalyzer(), new SearcherFactory(config));
		_config = config;
	}

	/**
	 * Assembly search accepts queries for the "image" and "media" libraries.
	 * 
	 * @see com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory#accept(com.elmerel.contentfactory.ContentIdentifier)
	 */
	public boolean accept(final ContentIdentifier cid) {
		boolean accept = super.accept(cid);
		if (accept) {
			QueryDescriptor qd = (QueryDescriptor) cid;
			String lib = qd.getLibrary();
			// equals is called on the constant, so a null library yields false rather than
			// throwing.
			accept = Constants.LIBRARY_IMAGE.equals(lib) || Constants.LIBRARY_MEDIA.equals(lib);
		}
		return accept;
	}

	/* (non-Javadoc)
	 * @see com.elmerel.search2.lucene.core.BaseLuceneSearchContentFactory#makeHitCollector(org.apache.lucene.search.Searcher, com.elmerel.search2.core.QueryDescriptor)
	 */
	protected BasicHitCollector makeHitCollector(
		final Searcher searcher,
		final QueryDescriptor qd) {
		// The query descriptor is ignored; the collector reloads each document from this searcher
		// to read its id fields.
		return new AssemblyHitCollector(searcher);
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
		ContentIdentifier o = null;
		// The id field name depends on the query's library, so image and media indexes may store
		// the id under different fields.
		String field = _config.getIdField(qd.getLibrary()).name;
		String value = doc.get(field);
		// -1 is the fallback, and the check below treats it as "no id", so a document without a
		// usable id makes this method return null.
		int id = getIntForString(value, -1);
		if (id != -1) { // do we have an id?
			// yes: assemble object
			if (Constants.LIBRARY_IMAGE.equals(qd.getLibrary())) { // image?
				o = new AssemblyIdentifier(id);
			} else {
				o = new MultimediaAssemblyIdentifier(id);
			}
		}
		return o;
	}

	private OecSearchConfigurator _config = null;
}
