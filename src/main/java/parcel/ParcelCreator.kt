package parcel

import android.os.Parcel
import android.os.Parcelable
import com.common.videofinder.VideoRecommendation

/**
 * Parcelable creator selected by the caller's [kind]: 23 reads a VideoRecommendation in the order
 * its writeToParcel writes it. No other kind is named by a caller.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        23 -> VideoRecommendation(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0
        ) as T
        else -> error("ParcelCreator: kind $kind is not named by a caller")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        23 -> arrayOfNulls<VideoRecommendation>(size) as Array<T?>
        else -> error("ParcelCreator: kind $kind is not named by a caller")
    }
}
