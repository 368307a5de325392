package parcel

import android.os.Parcel
import android.os.Parcelable
import com.common.videofinder.VideoRecommendation

/**
 * The Parcelable.Creator its callers pick by [kind]; kind 23 reads a [VideoRecommendation] in the
 * order its writeToParcel writes it (title, url, imageUrl, duration, then a 0 for no autoplay or a
 * 1 followed by the flag).
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        23 -> {
            val title = source.readString()!!
            val url = source.readString()!!
            val imageUrl = source.readString()!!
            val duration = source.readString()
            val autoplay = if (source.readInt() == 0) null else source.readInt() != 0
            VideoRecommendation(title, url, imageUrl, duration, autoplay) as T
        }
        else -> throw IllegalArgumentException("ParcelCreator kind $kind")
    }

    override fun newArray(size: Int): Array<T> = when (kind) {
        23 -> arrayOfNulls<VideoRecommendation>(size) as Array<T>
        else -> throw IllegalArgumentException("ParcelCreator kind $kind")
    }
}
