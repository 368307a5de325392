package urls

import android.net.Uri

/** The host of a URL, "" when it has none. */
fun String.extractHost(): String = Uri.parse(this).host ?: ""
