/*
 * Dispatches on kind to one of four renderers, each taking an i1.r_2 as its first argument. Kind 0
 * forwards timeMillis and data to g1.r0_2.c. Kind 1 draws a DataHistoryEntry as a row with its
 * HH:mm time and loaded icon. Kind 2 shows a WebViewDialogController through WebViewDialogScreen,
 * and any other kind delegates to a new VariantResolutionLabel.
 */
package app.background

import app.ui10.AdUiHelpers
import com.common.components.webviewdialog.WebViewDialogController
import hashing.HashUtil
import history.DataHistoryEntry
import apk.install.ApkInstallUtils
import app.download4.VariantInfo
import app.download4.VariantResolutionLabel
import webview.WebViewDialogScreen
import java.text.SimpleDateFormat
import java.util.Locale

class ContentRenderer private constructor(
    val kind: Int,
    val timeMillis: Long,
    val data: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Both secondary constructors only reorder their arguments into the private one, and the
     * leading Int here is ignored.
     */
    constructor(unused: Int, kind: Int, timeMillis: Long, data: Any?) : this(kind, timeMillis, data)
    constructor(data: Any?, timeMillis: Long, kind: Int) : this(kind, timeMillis, data)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> g1.r0_2.c(timeMillis, data as (Any?, Any?) -> Any?, p1 as i1.r_2, i1.b_2.F(1))
            1 -> {
                val z = data as DataHistoryEntry
                val r = p1 as i1.r_2
                // Requires a boxed Int here, whereas ContentBlock accepts any Number.
                val intValue = p2 as Int
                if (r.S(intValue and 1, (intValue and 3) != 2)) {
                    val g = v1.c_2.T
                    val f = g0.e1_2.a(g0.i_2.a, g, r, 48)
                    val l = r.T
                    val i2 = (l ushr 32 xor l).toInt()
                    val o = r.l()
                    val f2 = v1.m_2.f
                    val p = v1.a_2.c(r, f2)
                    val b = u2.j_2.b
                    r.f0()
                    if (r.S) r.k(b) else r.p0()
                    i1.b_2.C(r, f, u2.j_2.f)
                    i1.b_2.C(r, o, u2.j_2.e)
                    val g2 = u2.j_2.g
                    if (r.S || r.P() != i2) HashUtil.applyKeyHash(i2, r, i2, g2)
                    i1.b_2.C(r, p, u2.j_2.d)
                    val p12 = androidx.compose.foundation.layout.a_2.p(f2, 10f, 0f, 10f, 0f, 10)
                    // The shown time comes from the entry, not from timeMillis, and uses a 24-hour
                    // pattern, so 2:05 pm reads 14:05.
                    val s = SimpleDateFormat("HH:mm", Locale.getDefault()).format(z.time)
                    val typography = r.j(aa.g3_2.a) as aa.f3_2
                    // The text style starts from the typography's k, with the field timeMillis
                    // passed as the second argument of f3.m0_2.a.
                    aa.e3_2.b(s, p12, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        f3.m0_2.a(typography.k, timeMillis, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        r, 48, 0, 65532)
                    val p3 = androidx.compose.foundation.layout.d_2.h(f2, 40f)
                    AdUiHelpers.drawIcon(ApkInstallUtils.loadIcon(z.iconSource), p3, c2.u_2.d, r, 432, 0)
                    r.p(true)
                } else r.V()
            }
            2 -> WebViewDialogScreen.show(timeMillis, data as WebViewDialogController, p1 as i1.r_2, i1.b_2.F(1))
            else -> VariantResolutionLabel(data as VariantInfo, timeMillis).invoke(p1, p2)
        }
        return Unit
    }
}
