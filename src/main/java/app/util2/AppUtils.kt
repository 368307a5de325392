/*
 * Groups stateless helpers that turn small integer codes into states, Android visibilities, byte
 * sizes and debug names. It also holds thin wrappers for null checks, string joining, Ktor request
 * setup, pointer waiting and lazy-list scroll offsets. The visibility helpers share one code
 * scheme: mapVisibility and getViewState return 2, 3 or 4, which visibilityName prints as VISIBLE,
 * GONE and INVISIBLE. isFinalState, unitBytes and typeName throw on an unknown code, while the
 * name lookups fall back to the text "null".
 */
package app.util2

import android.os.Bundle
import android.support.v4.media.session.ItemSizes
import android.util.Log
import android.view.View
import android.view.ViewGroup
import actions.WhaleLoadAction
import actions.WhaleLoadObserver
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.fragment.app.FragmentManager
import app.compose.lambdas.ItemScrollScope
import app.tasks2.Task
import checks.ValueChecks
import enumutil.EnumOrdinals
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.Url
import io.ktor.http.takeFrom
import kotlin.jvm.internal.Intrinsics
import lazylist.ListState
import scopes.ScopeHolder
import search.SearchAction
import values.ValueSource

object AppUtils {

    /**
     * Codes 1 and 2 count as unfinished and 3 and 4 as final; any other code throws
     * NullPointerException instead of returning.
     */
    fun isFinalState(t: Int) = when (t) {
        1, 2 -> false
        3, 4 -> true
        else -> throw NullPointerException()
    }

    /**
     * A VISIBLE view with zero alpha shows nothing, so it is reported as 4, the code mapVisibility
     * gives INVISIBLE.
     */
    fun getViewState(view: View) = if (view.alpha == 0f && view.visibility == View.VISIBLE) {
        4
    } else {
        mapVisibility(view.visibility)
    }

    /**
     * Codes match visibilityName: VISIBLE 2, GONE 3, INVISIBLE 4; any other value throws.
     */
    fun mapVisibility(t: Int) = when (t) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $t")
    }

    // Ordinal 0 removes the view from its parent, 1..3 set VISIBLE, GONE and INVISIBLE.
    fun applyVisibility(view: View, t: Int) {
        // Ordinals outside 0..3 fall through and leave the view unchanged.
        when (EnumOrdinals.ordinalOf(t)) {
            0 -> {
                // The nullable cast yields null for a detached view, so nothing is removed, but it
                // throws ClassCastException if the parent is not a ViewGroup.
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    // Level 2 is Log.VERBOSE, so these messages appear only when FragmentManager
                    // verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                            "FragmentManager",
                            "SpecialEffectsController: Removing view $view from container $parent"
                        )
                    }
                    parent.removeView(view)
                }
            }

            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                view.visibility = View.VISIBLE
            }

            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = View.GONE
            }

            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                }
                view.visibility = 4
            }
        }
    }

    /**
     * Returns 1 as soon as any task reports state 1, otherwise 2; an empty collection gives 2.
     */
    fun getOperationState(collection: Collection<Task>): Int {
        for (it in collection) {
            if (it.state() == 1) {
                return 1
            }
        }
        return 2
    }

    /**
     * Unknown codes yield the text "null" rather than an exception, as in visibilityName and
     * sourceName.
     */
    fun operationName(bool: Int) = when (bool) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }

    fun visibilityName(bool: Int) = when (bool) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }

    fun sourceName(bool: Int) = when (bool) {
        1 -> "JSON"
        2 -> "CONF"
        3 -> "PROPERTIES"
        else -> "null"
    }

    /**
     * A zero flag stands for a null value; message "name" produces "name must not be null".
     */
    fun requireNotNullField(boolean: Int, message: String) {
        if (boolean == 0) {
            throw NullPointerException("$message must not be null")
        }
    }

    fun totalLength(a: Int, b: Int, c: String): Int {
        return a + b + c.length
    }

    fun joinWithLong(str: String, value: Long, suffix: String): String {
        return "$str$value$suffix"
    }

    /**
     * Passes only for null; any non-null argument throws ClassCastException.
     */
    fun checkIsNull(any: Any?) {
        if (any != null) {
            throw ClassCastException()
        }
    }

    fun hasBundleKey(bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String): Boolean {
        // Each check throws NullPointerException naming the parameter when it is null, so the
        // later bundle!! cannot fail; value is checked but not otherwise used.
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return bundle!!.containsKey(key)
    }

    fun writeOutput(source: ValueSource, holder: ScopeHolder, otherHolder: ScopeHolder) {
        // The value goes to holder before otherHolder is released.
        holder.accept(source.value())
        HttpServiceConnection.release(otherHolder)
    }

    fun buildRequest(urlString: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        block.invoke(builder)
        return builder
    }

    fun applyUrl(builder: HttpRequestBuilder, url: Url, block: HttpRequestBuilder.() -> Unit, target: HttpRequestBuilder) {
        // The URL goes into builder while block runs on target; the two see each other's changes
        // only when they are the same object.
        builder.url.takeFrom(url)
        block.invoke(target)
    }

    /**
     * Long math is needed because code 1 gives 1024^4 = 1,099,511,627,776, beyond Int range; codes
     * 2 to 5 give 1,073,741,824, 1,048,576, 1024 and 1.
     */
    fun unitBytes(i: Int): Long = when (i) {
        1 -> 1024L * 1024L * 1024L * 1024L
        2 -> 1024L * 1024L * 1024L
        3 -> 1024L * 1024L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }

    /**
     * Returns the builder's whole contents, not just the appended part, and leaves the builder
     * modified.
     */
    fun appendBoolean(builder: StringBuilder, z: Boolean, suffix: String): String {
        builder.append(z)
        builder.append(suffix)
        return builder.toString()
    }

    /** Handed on to [StringBuilders] (moved out of this merged object). */
    @JvmStatic
    fun buildStringBuilder(i: Int, s: String, s1: String, s2: String, s3: String): StringBuilder =
        StringBuilders.buildStringBuilder(i, s, s1, s2, s3)

    /**
     * Codes are not in source order: 6 is STRING, and 3 to 5 are NUMBER, BOOLEAN and NULL; unknown
     * codes throw.
     */
    fun typeName(i: Int) = when (i) {
        1 -> "OBJECT"
        2 -> "LIST"
        6 -> "STRING"
        3 -> "NUMBER"
        4 -> "BOOLEAN"
        5 -> "NULL"
        else -> throw NullPointerException()
    }

    fun tokenName(i: Int) = when (i) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun subscribe(action: WhaleLoadAction, searchAction: SearchAction) {
        searchAction.addObserver(WhaleLoadObserver(action))
    }

    /**
     * With s1 "w=", a 3, s2 ", h=" and b 4, the result is "w=3, h=4".
     */
    fun formatPair(a: Int, b: Int, s1: String, s2: String): String {
        return "$s1$a$s2$b"
    }

    fun joinValues(prefix: String, first: Int, separator: String, second: Int, suffix: String): String {
        return "$prefix$first$separator$second$suffix"
    }

    fun checkValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
        ValueChecks.check(a)
        ValueChecks.check(b)
        ValueChecks.check(c)
        ValueChecks.check(d)
        ValueChecks.check(e)
    }

    fun checkNotNull(value: Int) {
        if (value == 0) {
            throw NullPointerException("null reference")
        }
    }

    fun checkParameterNotNull(value: Int, message: String) {
        if (value == 0) {
            throw NullPointerException(message)
        }
    }

    suspend fun runOnMain(scope: AwaitPointerEventScope): Any? {
        return scope.awaitPointerEvent(PointerEventPass.Main)
    }

    // Offset of a visible item, or an estimate from the average item size when it is not visible.
    fun computeScrollOffset(scope: ItemScrollScope, i: Int): Int {
        val n = (scope.state as ListState).layoutInfo()
        if (n.visibleItems.isNotEmpty()) {
            if (i in scope.firstVisibleIndex()..scope.lastVisibleIndex()) {
                // A visible index missing from visibleItems falls back to 0.
                return n.visibleItems.find { it.index == i }?.offset ?: 0
            }
            // With first visible 5, target 8, average size 100 and scroll offset 30, the estimate
            // is (8-5)*100-30 = 270; target 3 gives -230.
            return (i - scope.firstVisibleIndex()) * ItemSizes.averageItemSize(n) -
                (scope.state as ListState).scrollPosition.scrollOffset.value()
        }
        return 0
    }
}
