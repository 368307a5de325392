// Stand-in for the native-ad classes of Google Mobile Ads (com.google.android.gms.ads.nativead):
// the views that the app fills; no NativeAd is ever loaded (ads load no fill).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?
    abstract val advertiser: String?
    abstract val mediaContent: MediaContent?

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
        private set

    fun setMediaContent(content: MediaContent?) {
        mediaContent = content
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var starRatingView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null

    /** The ad the view shows, as setNativeAd last set it. */
    var nativeAd: NativeAd? = null
        private set

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
