/*
 * Records each hit's doc id and score in two parallel lists that share an index. getDocIdsByScore
 * sorts a separate view of them and leaves the lists unchanged, so it can be called more than once
 * with the same result.
 */
package com.elmerel.search2.lucene.core.search;

import java.util.Arrays;
import java.util.Comparator;

import org.apache.commons.collections.primitives.ArrayFloatList;
import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;
import org.apache.lucene.search.HitCollector;

/**
 * Collects every hit with its score.
 */
public class BasicHitCollector extends HitCollector {
	public void collect(int doc, float score) {
		_docIds.add(doc);
		_scores.add(score);
	}

	/**
	 * @return the collected doc ids, best score first; equal scores in doc order
	 */
	public IntList getDocIdsByScore() {
		// Sorts boxed positions into the lists, because Arrays.sort takes a Comparator only for
		// arrays of objects.
		Integer[] hits = new Integer[_docIds.size()];
		for (int i = 0; i < hits.length; i++) {
			hits[i] = new Integer(i);
		}
		Arrays.sort(hits, new Comparator() {
			public int compare(Object o1, Object o2) {
				int i1 = ((Integer)o1).intValue();
				int i2 = ((Integer)o2).intValue();
				// The arguments are swapped to sort by descending score, and ties go to the lower
				// doc id; for example, docs 4 (0.5), 2 (0.9) and 7 (0.5) come out as 2, 4, 7.
				int c = Float.compare(_scores.get(i2), _scores.get(i1));
				return c != 0 ? c : _docIds.get(i1) - _docIds.get(i2);
			}
		});
		IntList docIds = new ArrayIntList(hits.length);
		for (int i = 0; i < hits.length; i++) {
			docIds.add(_docIds.get(hits[i].intValue()));
		}
		return docIds;
	}

	private final IntList _docIds = new ArrayIntList();
	private final ArrayFloatList _scores = new ArrayFloatList();
}
