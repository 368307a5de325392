package com.mivodex.zeus

import app.adapter.TaggedWrapper
import app.nativeads.NativeAdComposables
import app.tracking.TabEventTracking
import app.bridge.TunnelBridge
import app.video.PlatformHooks
import io.ktor.http.b_2

/**
 * What App held or wrote that nothing reads, as the first commit had it: its lazyInstance (an R8
 * lazy of a library kind), the TaggedWrapper (kind 8 over the app) it handed to AppComponents, and
 * the two writes at the end of onCreate into fields the tree's classes lack. Stays out of the
 * build until the types it names exist.
 */
class AppUnreadMembers(app: App) {

    val lazyInstance = lazy(b_2(28))

    val taggedWrapper = TaggedWrapper(8, app)

    fun onCreate() {
        TabEventTracking.consentSdk = TunnelBridge()

        NativeAdComposables.getInstance().hooks = PlatformHooks()
    }
}
