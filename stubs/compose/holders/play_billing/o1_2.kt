// R8-merged static holder com.google.android.gms.internal.play_billing.o1_2: its Compose members
// (NavGraphBuilder.composable n/m, Image c, icons x/A/y/B and icon caches a/d) and its Room member
// (appendPlaceholders h), the app's trust thresholds (A) that the ad loaders compare usage with,
// the remote's QR code (e), which hands on to the project's composable, and the app's web screen
// (b, handed on to app.webscreen.WebScreen).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package com.google.android.gms.internal.play_billing

import androidx.compose.runtime.Ui
import androidx.room.util.appendPlaceholders

class o1_2 private constructor() {
    companion object {
        @JvmField var a: i2.f_2? = null
        @JvmField var d: i2.f_2? = null
        @JvmStatic fun x(): i2.f_2 = i2.f_2("Icon")
        /** The usage thresholds; the tree holds no source for them, so no minimum until one is set. */
        @JvmField var trustScoreParams = analytics.TrustScoreParams(0, 0, 0)
        @JvmStatic fun A(): analytics.TrustScoreParams = trustScoreParams
        @JvmStatic fun y(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun B(): i2.f_2 = i2.f_2("Icon")

        /** Image(painter, contentDescription, modifier, ..., composer, changed, defaults) */
        @JvmStatic fun c(vararg args: Any?) {
            val c = Ui.composerOf(args)
            Ui.node(c, 5, args[2], null, null, null)
            Ui.description(c, args[1])
        }

        /** e(modifier, composer, changed): the remote's QR code, the project's own app.qr.RemoteQrCode */
        @JvmStatic fun e(modifier: Any?, composer: Any?, changed: Int) =
            app.qr.RemoteQrCode(modifier as androidx.compose.ui.Modifier)

        /** The app's web screen (app.webscreen.WebScreen). */
        @JvmStatic fun b(
            billing: Any?, url: String, onClose: Function1<*, *>, modifier: v1.p_2?, controlMode: app.remote.CursorKind?,
            withBilling: Boolean, indicatorColor: Long, properties: v3.t_2?, keyMode: app.webscreen.Tab?,
            composer: i1.r_2, changed: Int, defaults: Int,
        ) = @Suppress("UNCHECKED_CAST") app.webscreen.WebScreen(billing, url, onClose as (Any?) -> Unit, modifier, controlMode, withBilling, indicatorColor, properties, keyMode, composer, changed, defaults)

        /** NavGraphBuilder.composable(builder, route, arguments?, content, mask) */
        @JvmStatic fun n(builder: androidx.navigation.NavGraphBuilder, route: String, arguments: Any?, content: Any, mask: Int) =
            builder.destination(route, content)

        /** NavGraphBuilder.composable<T>(builder, routeClass, content) */
        @JvmStatic fun m(builder: androidx.navigation.NavGraphBuilder, route: kotlin.reflect.KClass<*>, content: Any) =
            builder.destination(androidx.navigation.routeOf(route), content)

        /** appendPlaceholders(builder, count): count "?" separated by commas */
        @JvmStatic fun h(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
    }
}
