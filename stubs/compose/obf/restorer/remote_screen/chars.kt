// Stand-in for kotlin.text's Char.titlecase(locale) under the restorer's name chars.CharJVM.
@file:Suppress("unused")
package chars

object CharJVM {
    @JvmStatic fun titlecase(c: Char, locale: java.util.Locale): String = c.titlecase(locale)
}
