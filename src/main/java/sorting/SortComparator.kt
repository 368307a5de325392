/*
 * Orders items in one of four ways chosen by tag: a custom two-argument function, search-match
 * quality against a query, a descending score, or a chain of key extractors. data must hold the
 * type its branch casts to.
 */
package sorting

import app.tab.Scorer
import app.ui.search.SearchComponents
import app.ui.search.SiteRecommendation

/** Comparator whose ordering is selected by [tag] and configured by [data]. */
class SortComparator(private val tag: Int, private val data: Any) : Comparator<Any?> {
	
	@Suppress("UNCHECKED_CAST")
	override fun compare(a: Any?, b: Any?): Int = when (tag) {
		// Any Number result is truncated by toInt, so 0.7 counts as equal.
		0 -> ((data as (Any?, Any?) -> Any?).invoke(a, b) as Number).toInt()
		
		1 -> {
			val query = data as String
			val va = a as SiteRecommendation
			val vb = b as SiteRecommendation
			val na = va.title
			val nb = vb.title
			val ra = SearchComponents.matchRank(na, query)
			val rb = SearchComponents.matchRank(nb, query)
			// A lower match rank wins first; two unmatched titles stay equal, otherwise the
			// shorter title wins ("ab" before "abc"), then case-insensitive text decides.
			when {
				ra != rb -> ra.compareTo(rb)
				ra == Int.MAX_VALUE -> 0
				na.length != nb.length -> na.length - nb.length
				else -> na.compareTo(nb, ignoreCase = true)
			}
		}
		
		2 -> {
			val sc = data as Scorer
			// Swapped operands put the higher score first.
			sc.score(b) - sc.score(a)
		}
		
		else -> {
			val arr = data as Array<(Any?) -> Any?>
			var r = 0
			// The first key that differs decides and later keys are skipped; an empty array leaves
			// every pair equal.
			for (k in arr) {
				r = compareValues(
					k(a) as Comparable<Any>?,
					k(b) as Comparable<Any>?
				)
				if (r != 0) break
			}
			r
		}
	}
}
