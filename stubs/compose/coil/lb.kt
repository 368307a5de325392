// Stand-in for coil3.request under R8's package lb: ImageRequest (g_2) and its builder (d_2),
// CachePolicy (b_2), the extras keys (i_2) and the request helpers (h_2).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package lb

import android.content.Context

class g_2(context: Context, data: Any?, extras: Map<Any?, Any?>, keys: Map<String, String>) :
    coil3.request.ImageRequest(context, data, extras, keys)

class d_2(context: Context) : coil3.request.ImageRequest.Builder(context)

enum class b_2 { ENABLED, READ_ONLY, WRITE_ONLY, DISABLED }

/** extras keys: f allows hardware bitmaps off, a the key holder */
class i_2 private constructor() {
    companion object {
        @JvmField val a: Any = "coil#extras"
        @JvmField val f: Any = "coil#allow_hardware"
    }
}

/** request helpers: a(builder) sets the crossfade off; a and d the transformations keys */
class h_2 private constructor() {
    companion object {
        @JvmField val a: Any = "coil#transformations"
        @JvmField val d: Any = "coil#transform_animated"
        @JvmStatic fun a(builder: coil3.request.ImageRequest.Builder) {
            builder.extras[a] = builder.extras.a[a] ?: emptyList<Any?>()
        }
    }
}
