/*
 * Holds one recommended video, with a title, a link, an image and an optional duration and
 * autoplay flag, read from JSON through Gson field names and passed between Android components as
 * a Parcelable. The Parcelable writer and the reader that CREATOR builds must agree on the same
 * field order.
 */
package com.common.videofinder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator

@Keep
data class VideoRecommendation(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("imageUrl") val imageUrl: String,
    @field:SerializedName("duration") val duration: String? = null,
    @field:SerializedName("autoplay") val autoplay: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoRecommendation> = ParcelCreator(23)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeString(duration)
        // A null autoplay writes only a 0 marker. Otherwise a 1 marker is followed by the value,
        // so a reader has to check the marker before reading a value.
        if (autoplay == null) {
            dest.writeInt(0)
            return
        }

        dest.writeInt(1)
        dest.writeInt(if (autoplay == true) 1 else 0)
    }
}
