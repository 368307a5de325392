/*
 * Describes a found video with its URL, request headers and media details. Gson maps it through
 * the SerializedName keys, Android passes it between components as a Parcelable, and it is reduced
 * to a TrackableVideoInfo for tracking. writeToParcel and CREATOR must write and read the same
 * fields in the same order, with nullable numbers and isLive stored as a 0/1 flag followed by the
 * value.
 */
package com.common.videofinder

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import helpers.getQualityLabel


import java.time.Duration

@Keep
data class VideoInfo(
    @SerializedName("url") val url: String,
    @SerializedName("sourceUrl") val sourceUrl: String? = null,
    @SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("duration") val duration: java.time.Duration? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("headers") val headers: Map<String, String> = emptyMap(),
    @SerializedName("codecs") val codecs: String? = null,
    @SerializedName("isLive") var isLive: Boolean? = null,
    @SerializedName("source") var isWebviewVideo: Boolean = false
) : Parcelable {
    /**
     * These are exact-key map lookups, so a header stored as referer or origin in another letter
     * case is not found.
     */
    val referer: String? get()= headers["Referer"]
    val originUrl: String? get()= headers["Origin"]

    /**
     * duration becomes whole milliseconds, so 90.5 s gives 90500; type is always VideoInfo, and
     * resolution comes from getQualityLabel.
     */
    fun toTrackableVideoInfo(): TrackableVideoInfo {
        return TrackableVideoInfo(
            url = url,
            type = "VideoInfo",
            resolution = getQualityLabel(this),
            duration = duration?.toMillis(),
            mimeType = mimeType
        )
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(source: Parcel) = VideoInfo(
                url = source.readString()!!,
                sourceUrl = source.readString(),
                thumbnailUrl = source.readString(),
                title = source.readString(),
                duration = source.readSerializable() as? Duration?,
                width = if (source.readInt() == 0) null else source.readInt(),
                height = if (source.readInt() == 0) null else source.readInt(),
                mimeType = source.readString(),
                headers = source.let {
                    val size = it.readInt()
                    val result = mutableMapOf<String, String>()
                    for (i in 0..<size) {
                        result[it.readString()!!] = it.readString()!!
                    }

                    result
                },
                codecs = source.readString(),
                isLive = if (source.readInt() == 0) null else source.readInt() != 0,
                isWebviewVideo = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<VideoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(url)
        parcel.writeString(sourceUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        // Written as a Serializable; the reader casts with as?, so anything that is not a Duration
        // comes back as null.
        parcel.writeSerializable(duration)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(mimeType)
        parcel.writeInt(headers.size)
        for (header in headers) {
            parcel.writeString(header.key)
            parcel.writeString(header.value)
        }
        parcel.writeString(codecs)
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLive == true) 1 else 0)
        }
        parcel.writeInt(if (isWebviewVideo) 1 else 0)
    }
}
