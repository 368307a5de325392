// Stand-in for androidx.compose.foundation.internal's InlineClassHelperKt under R8's name h0.a_2.
@file:Suppress("ClassName")
package h0

object a_2 {
    /** throwIllegalArgumentException */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
