/*
 * Orders items in one of six ways chosen by path, and key carries each way's collaborator: a
 * comparator, a tab counter, a button group, a key function or a BaseComparator. Each branch casts
 * its items to the type it expects, so the wrong item type throws ClassCastException during
 * sorting. Paths 0, 1 and the default chain another comparison after their main one.
 */
package sorting

import app.core.BaseComparator
import app.download4.VariantInfo
import app.history.VisitedWebsite
import app.items.ListItem
import sorting.o_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlin.jvm.internal.Ref
import u2.h0_2

/** Comparator whose ordering is selected by [path]; most orderings fall back to a secondary key on ties. */
class ChainComparator(
	private val path: Int,
	private val key: Any
) : Comparator<Any?> {
	
	/**
	 * Wraps an existing comparator as path 0, adding the c-field tiebreak.
	 */
	constructor(chain: Comparator<Any?>) : this(0, chain)
	
	@Suppress("UNCHECKED_CAST")
	override fun compare(o1: Any?, o2: Any?): Int {
		return when (path) {
			0 -> {
				var r = (key as Comparator<Any?>).compare(o1, o2)
				if (r == 0) {
					// Only ties reach this step, so both items must be o_2 instances.
					r = h0_2.B0.compare(
						(o1 as o_2).c,
						(o2 as o_2).c
					)
				}
				r
			}
			
			1 -> {
				// key must itself be a ChainComparator, which lets orderings nest; ties fall back
				// to field g, with null sorting first.
				val r = (key as ChainComparator).compare(o1, o2)
				if (r != 0) r else {
					val s1 = (o1 as o_2).g
					val s2 = (o2 as o_2).g
					compareValues(s1, s2)
				}
			}
			
			2 -> {
				o1 as VisitedWebsite
				o2 as VisitedWebsite
				
				val tab = key as Ref.IntRef
				// A tab value above 5 ranks by time, otherwise by visits, and the swapped
				// arguments make it descending, so 7 visits come before 3.
				val x = if (tab.element > 5) o1.time else o1.visits
				val y = if (tab.element > 5) o2.time else o2.visits
				compareValues(y, x)
			}
			
			3 -> {
				val b1 = o1 as MaterialButton
				val b2 = o2 as MaterialButton
				val bg = key as MaterialButtonToggleGroup
				// Buttons sort by a0 first, then unpressed before pressed, then by their position
				// within the group.
				var d = b1.a0.compareTo(b2.a0)
				if (d == 0) {
					d = b1.isPressed.compareTo(b2.isPressed)
					if (d == 0) {
						d = bg.indexOfChild(b1).compareTo(
							bg.indexOfChild(b2)
						)
					}
				}
				d
			}
			
			4 -> {
				val ky = key as (Any?) -> Any
				// Keys are compared as strings, so "10" sorts before "9".
				val s1 = ky((o1 as ListItem)).toString()
				val s2 = ky((o2 as ListItem)).toString()
				compareValues(s1, s2)
			}
			
			else -> {
				val str = key as BaseComparator
				var r = str.compare(o1, o2)
				if (r == 0) {
					o1 as VariantInfo; o2 as VariantInfo
					// A null bitrate counts as 0, and the swapped arguments put the higher bitrate
					// first, so 1080 comes before 720.
					val a = o1.bitrate ?: 0
					val b = o2.bitrate ?: 0
					r = compareValues(b, a)
				}
				r
			}
		}
	}
}
