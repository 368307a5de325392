// Stand-in for androidx.compose.foundation.text.modifiers (TextAnnotatedStringNode's
// TextSubstitutionValue) under R8's package y0: g_2 holds the original text (a), its substitution
// (b) and whether the substitution shows (c).
@file:Suppress("ClassName")
package y0

import androidx.compose.ui.text.AnnotatedString

class g_2(
    @JvmField val a: AnnotatedString,
    @JvmField val b: AnnotatedString,
    @JvmField val c: Boolean = false,
)
