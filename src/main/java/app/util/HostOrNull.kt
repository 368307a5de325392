package app.util

import android.net.Uri

/** The host part of this url, or null when the url has none or does not parse. */
fun String.hostOrNull(): String? = try {
    Uri.parse(this).host
} catch (e: Exception) {
    null
}
