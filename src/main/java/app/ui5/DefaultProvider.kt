/*
 * Maps a fixed integer id to a value each time it is invoked. Some ids build a new object on every
 * call, some return an existing field such as a holder's instance, and id 9 logs an analytics
 * event as a side effect and returns Unit.
 */
package app.ui5

import analytics.AnalyticsTracker
import app.holders.ContentHolderC
import app.holders.ContentHolderG
import app.holders.ContentHolderS
import app.holders.ContentHolderV
import app.holders.ContentHolderZ
import app.serialization.JsonSerializer
import app.exoplayer.VideoPlayerViewModel
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.client.plugins.api.CreatePluginUtilsKt
import io.ktor.client.plugins.cache.HttpCacheEntryKt
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.request.forms.FormDslKt
import io.ktor.http.CookieDateParser

/**
 * id is set once by a constructor and never changes, so a given instance always takes the same
 * branch. The Int constructor accepts any value, and ids outside 0 to 28 fall to the else branch.
 */
class DefaultProvider : () -> Any? {
    val id: Int
    /**
     * This constructor ignores its argument and always picks id 2, so invoke on such an instance
     * returns Unit.
     */
    @Suppress("unused")
    constructor(ignored: f9.j_2) : this(2)

    constructor(initial: Int) : super() {
        id = initial
    }

    override fun invoke(): Any? = when (id) {
        0 -> TypographyStyles()
        1 -> f3.f0_2.d
        2 -> Unit
        3 -> true
        4 -> JsonSerializer()
        5 -> VideoPlayerViewModel()
        6 -> g0.d0(0)
        // random value in [65536, Int.MAX_VALUE]
        7 -> op.d_2.f.i().nextInt(2147418112) + 65536
        8 -> hb.c_2.a
        9 -> {
            // Creates the shared tracker only when none exists. The second check inside the lock
            // on the class object stops a thread that waited on the lock from replacing an
            // instance another thread just stored. The event itself is logged on every invocation,
            // not only the first.
            if (AnalyticsTracker.instance == null) {
                synchronized(
                    AnalyticsTracker::class.java
                ) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                }
            }
            val analyticsTracker = AnalyticsTracker.instance!!
            analyticsTracker.logEvent(
                "premium_offer_closed",
                mapOf(
                    "feature" to "adblocker",
                    "source" to "browser_banner"
                )
            )
            Unit
        }
        // Ids 10 to 14 return the holder's instance field as it stands at call time rather than
        // building a new object.
        10 -> ContentHolderC.instance
        11 -> ContentHolderV.instance
        12 -> ContentHolderS.instance
        13 -> ContentHolderZ.instance
        14 -> ContentHolderG.instance
        15 -> {
            val format =
                "Unexpected call to default provider"
            i1.s_2.d(format)
        }
        16 -> HttpClientConfig.d()
        17 -> OkHttpEngine.i()
        18 -> ClientPluginBuilder.a()
        19 -> ClientPluginInstance.b()
        20 -> CreatePluginUtilsKt.a()
        21 -> HttpCacheEntryKt.a()
        22 -> AcceptAllCookiesStorage.h()
        23 -> FormDslKt.b()
        24 -> FormDslKt.c()
        25 -> FormDslKt.d()
        26 -> FormDslKt.f()
        27 -> FormDslKt.e()
        28 -> CookieDateParser.g()
        else -> CookieDateParser.a()
    }
}
