// Hand-on for androidx.core.content.ContextCompat under R8's name h4.a_2: c checkSelfPermission,
// e getColorStateList; each forwards to the real ContextCompat.
@file:Suppress("ClassName")
package h4

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic fun c(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
    @JvmStatic fun e(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
