/*
 * Wraps a message and optional IOException cause as an s91.
 */
package app.download4

import com.google.android.gms.internal.ads.s91
import java.io.IOException

class DownloadException(message: String, cause: IOException? = null) : s91(message, cause, 0)
