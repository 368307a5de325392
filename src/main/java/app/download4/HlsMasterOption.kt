/*
 * Holds a master-playlist download choice: its URL, its list of VariantInfo entries and the index
 * of the chosen one. selectBestVariant reads the display metrics from a Context and returns a copy
 * whose index points at the variant closest in pixel count, leaving this object unchanged. equals
 * and hashCode cover all three fields.
 */
package app.download4

import android.content.Context

public class HlsMasterOption(
    public val masterUrl: String,
    public val selectedVariantIdx: Int,
    public val variants: List<VariantInfo>
) : DownloadOption() {
    /**
     * Keeps masterUrl. The parameters come in (variants, idx) order while the constructor takes
     * (masterUrl, idx, variants), so callers should pass them by name.
     */
    public fun copy(
        variants: List<VariantInfo> = this.variants,
        idx: Int = this.selectedVariantIdx
    ): HlsMasterOption {
        return HlsMasterOption(this.masterUrl, idx, variants)
    }

    // Picks the variant whose pixel count is closest to the screen's
    public fun selectBestVariant(context: Context): HlsMasterOption {
        var display = context.getResources().displayMetrics
        // Example: a 1920x1080 screen is 2,073,600 pixels. A 1280x720 variant (921,600) differs by
        // 1,152,000 and beats a 3840x2160 one (8,294,400), which differs by 6,220,800.
        var screenPixels = display.widthPixels * display.heightPixels
        var bestDiff = Integer.MAX_VALUE
        var bestIndex = 0
        var index = 0
        var count = this.variants.size

        while (index < count) {
            var variant = this.variants.get(index)
            var width = variant.width
        // A missing width or height counts as 0, so that variant's difference equals the full
        // screen pixel count.
        if (width == null) {
            width = 0
        }

            var height = variant.height
        if (height == null) {
            height = 0
        }

            var diff = Math.abs(screenPixels - (width * height))
            // The strict < keeps the earliest variant on ties. An empty list leaves bestIndex at
            // 0.
            if (diff < bestDiff) {
                bestIndex = index
                bestDiff = diff
            }

            index++
        }

        return this.copy(idx = bestIndex)
    }

    public override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is HlsMasterOption) {
            false
        } else if (this.masterUrl != other.masterUrl) {
            false
        } else if (this.variants != other.variants) {
            false
        } else {
            this.selectedVariantIdx == other.selectedVariantIdx
        }
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder("HlsMasterOption(masterUrl=")
        builder.append(this.masterUrl)
        builder.append(", variants=")
        builder.append(this.variants)
        builder.append(", selectedVariantIdx=")
        builder.append(this.selectedVariantIdx)
        builder.append(")")
        return builder.toString()
    }

    public override fun hashCode(): Int {
        return (this.masterUrl.hashCode() * 31 + this.variants.hashCode()) * 31 + this.selectedVariantIdx
    }
}
