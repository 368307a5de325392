package util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/** The device's own language, as the system is set, apart from the app's locale. */
object LocaleHelper {
    @JvmStatic
    fun deviceLanguage(context: Context): String {
        val config = Resources.getSystem().configuration
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales.get(0) else Locale.getDefault()
        return locale.language
    }
}
