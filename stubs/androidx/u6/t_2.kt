// Hand-on: u6.t_2 is media3's LoadEventInfo (androidx.media3.exoplayer.source) with the members the app
// reads under R8's names: a the URI, b the response headers.
@file:Suppress("ClassName")
package u6

import android.net.Uri
import androidx.media3.exoplayer.source.LoadEventInfo

class t_2(val info: LoadEventInfo) {
    val a: Uri get() = info.uri
    val b: Map<String, List<String>> get() = info.responseHeaders
}
