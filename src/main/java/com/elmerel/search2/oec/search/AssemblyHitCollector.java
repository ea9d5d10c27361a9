package com.elmerel.search2.oec.search;

import com.elmerel.search2.lucene.core.search.BasicHitCollector;

import java.io.IOException;
import java.util.HashSet;

import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;
import org.apache.log4j.Category;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Searchable;

/**
 * Keeps only the first, highest-scoring hit for each binary and each assembly.
 */
public class AssemblyHitCollector extends BasicHitCollector {

	public AssemblyHitCollector(final Searchable searchable) {
        setSearchable(searchable);
	}

	/* (non-Javadoc)
	 * @see com.elmerel.search2.lucene.core.search.BasicHitCollector#getDocIdsByScore()
	 */
	public IntList getDocIdsByScore() {
		// Input arrives in score order, so the hit that survives for each id is the best-scoring
		// one.
		IntList originalDocIds = super.getDocIdsByScore();
		IntList newDocIds = new ArrayIntList(originalDocIds.size());
		
		Searchable searchable = getSearchable();
		// Only the ids of kept hits are recorded. A dropped hit's other id does not block later
		// hits.
		HashSet binaryIds = new HashSet();
		HashSet assemblyIds = new HashSet();

		for (int i = 0; i < originalDocIds.size(); i++) {
			
			int docId = originalDocIds.get(i);
			
			try {
				Document doc = searchable.doc(docId);
				String binaryId = doc.get("binaryId");
				String assemblyId = doc.get("assemblyId");
				// A hit is dropped if either id matches an earlier kept hit. A missing field reads
				// as null and matches nothing.
				if (!(binaryId != null && binaryIds.contains(binaryId)) && !(assemblyId != null && assemblyIds.contains(assemblyId))) {
					binaryIds.add(binaryId);
					assemblyIds.add(assemblyId);
					newDocIds.add(docId);
				}
			} catch (IOException x) {
				// A document that cannot be read is logged and left out of the result.
				_LOG.error("Error retrieving document: " + docId, x);
			}
		}
		
		return newDocIds;
	}

	/**
     * Set the <code>Searchable</code> implementation which the hit
     * collector should use to resolve document ids to content identifiers.
     * 
     * @param searchable the <code>Searchable</code> used to load documents
     */
    public void setSearchable(final Searchable searchable) {
        // Must be set before getDocIdsByScore is called, since that method loads each document
        // through it.
        _searchable = searchable;
    }
    
    /**
     * Get a reference to the <code>Searchable</code> implementation which
     * should be used to resolve document id's to content identifiers.
     * 
     * @return the <code>Searchable</code> used to load documents
     */
    public Searchable getSearchable() {
        return _searchable;
    }
    
    private Searchable _searchable = null;
    
	private static final Category _LOG = Category.getInstance(AssemblyHitCollector.class);
}
