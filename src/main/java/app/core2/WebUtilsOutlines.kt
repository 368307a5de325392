package app.core2

import android.content.Context
import android.os.LocaleList
import app.text.CharSequenceStreams
import app.webview2.SizeClass
import `j$`.util.stream.IntStream
import m3.d_2
import app.ui.text.e_2

/**
 * Members that R8 merged into WebUtils and that nothing in the tree calls (library outlines and the
 * icon size), moved out of it with their types, so WebUtils builds without them.
 */
object WebUtilsOutlines {
    fun chars(sequence: CharSequence): IntStream = CharSequenceStreams.chars(sequence)

    fun codePoints(sequence: CharSequence): IntStream = CharSequenceStreams.codePoints(sequence)

    fun e_2.applyTextLocales(textLocales: d_2) {
        setTextLocales(LocaleList(*textLocales.map { it.a }.toTypedArray()))
    }

    fun getIconSize(context: Context, sizeClass: SizeClass): Int {
        val displayMetrics = context.resources.displayMetrics
        var density = displayMetrics.density
        if (density < 1.0f) density = 1.0f
        val dpSize = when(sizeClass) {
            SizeClass.Compact -> 65
            SizeClass.Medium -> 85
        }
        return (density * dpSize).toInt()
    }
}
