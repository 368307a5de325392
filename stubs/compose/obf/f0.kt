// Stand-in for androidx.compose.foundation.internal's InlineClassHelperKt under R8's name f0.a_2:
// a throws IllegalArgumentException, c and d IllegalStateException, with the given message.
@file:Suppress("ClassName")
package f0

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun d(message: String): Nothing = throw IllegalStateException(message)
}
