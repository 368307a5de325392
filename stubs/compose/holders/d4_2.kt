// R8-merged static holder com.google.android.gms.internal.measurement.d4_2: its member b is the
// outlined Html.fromHtml(html, FROM_HTML_MODE_LEGACY) of API 24, which the app's HtmlText calls.
@file:Suppress("ClassName")
package com.google.android.gms.internal.measurement

import android.text.Html
import android.text.Spanned

class d4_2 private constructor() {
    companion object {
        @JvmStatic fun b(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }
}
