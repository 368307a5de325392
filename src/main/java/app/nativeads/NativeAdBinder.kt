/*
 * Fills a NativeAdView's asset views from a loaded NativeAd, hiding each optional asset the ad
 * lacks, and then hands the ad to the view. Any exception while binding is printed and swallowed,
 * so a failure leaves the view partly bound and the ad not set on it.
 */
package app.nativeads

import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

fun NativeAdView.bindNativeAdView(nativeAd: NativeAd, onVideoFinish: () -> Unit) {
    // headlineView and callToActionView are cast without a null check, so if either is absent the
    // cast throws and the catch below ends binding before setNativeAd.
    try {
        (headlineView as TextView).text = nativeAd.headline
        mediaView?.setMediaContent(nativeAd.mediaContent)

        // Optional assets are hidden when the ad does not provide them
        val body = nativeAd.body
        if (body != null) {
            bodyView?.visibility = View.VISIBLE
            (bodyView as TextView?)?.text = body
        } else {
            // INVISIBLE keeps the empty body's space in the layout, unlike the icon, which uses
            // GONE.
            bodyView?.visibility = View.INVISIBLE
        }

        val callToAction = nativeAd.callToAction
        if (callToAction != null) {
            callToActionView?.visibility = View.VISIBLE
            (callToActionView as Button).text = callToAction
        } else {
            callToActionView?.visibility = View.INVISIBLE
        }

        nativeAd.icon?.let { icon ->
            iconView?.visibility = View.VISIBLE
            (iconView as ImageView?)?.setImageDrawable(icon.drawable)
        } ?: run {
            // Runs when the ad has no icon; GONE lets the neighbouring views take the icon's
            // space.
            iconView?.visibility = View.GONE
        }

        // Asset views not registered on this NativeAdView are null, and the safe calls skip them;
        // createNativeAdView registers no price, store, rating or advertiser view.
        val price = nativeAd.price
        if (price != null) {
            priceView?.visibility = View.VISIBLE
            (priceView as TextView?)?.text = price
        } else {
            priceView?.visibility = View.INVISIBLE
        }

        val store = nativeAd.store
        if (store != null) {
            storeView?.visibility = View.VISIBLE
            (storeView as TextView?)?.text = store
        } else {
            storeView?.visibility = View.INVISIBLE
        }

        val starRating = nativeAd.starRating
        if (starRating != null) {
            starRatingView?.visibility = View.VISIBLE
            // starRating is a Double, so 4.5 becomes a 4.5f rating, and the bar is made
            // display-only.
            val ratingBar = starRatingView as RatingBar?
            ratingBar?.rating = starRating.toFloat()
            ratingBar?.setIsIndicator(true)
            ratingBar?.isFocusable = false
            // The int overload of setFocusable exists only from API 26; older devices get just the
            // boolean form above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ratingBar?.setFocusable(View.NOT_FOCUSABLE)
            }
        } else {
            starRatingView?.visibility = View.INVISIBLE
        }

        val advertiser = nativeAd.advertiser
        if (advertiser != null) {
            advertiserView?.visibility = View.VISIBLE
            (advertiserView as TextView?)?.text = advertiser
        } else {
            advertiserView?.visibility = View.INVISIBLE
        }

        // Report the end of a video ad
        nativeAd.mediaContent?.let { mediaContent ->
            val videoController = mediaContent.videoController
            // Callbacks are set only when the media holds a video, so for an image ad
            // onVideoFinish is never called.
            if (videoController != null && videoController.hasVideoContent()) {
                videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        onVideoFinish()
                    }
                }
            }
        }
        // The ad goes to its view last, once its assets are bound, so its impression and clicks count.
        setNativeAd(nativeAd)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
