/*
 * Holds one media-playlist download choice: the playlist URL, an optional init URI, the
 * VariantInfo it stands for and its segment list. Equality and hashing cover all four fields.
 */
package app.download4

public class HlsMediaOption(
    public val playlistUrl: String,
    public val initUri: String?,
    public val variantInfo: VariantInfo,
    public val segments: List<SegmentInfo>
) : DownloadOption() {
    public override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is HlsMediaOption) {
            false
        } else if (this.playlistUrl != other.playlistUrl) {
            false
        } else if (this.initUri != other.initUri) {
            false
        } else if (this.variantInfo != other.variantInfo) {
            false
        } else {
            this.segments == other.segments
        }
    }

    public override fun toString(): String {
        return StringBuilder("HlsMediaOption(playlistUrl=").append(this.playlistUrl)
            .append(", initUri=").append(this.initUri)
            .append(", variantInfo=").append(this.variantInfo)
            .append(", segments=")
            .append(this.segments)
            .append(")")
            .toString()
    }

    public override fun hashCode(): Int {
        // A null initUri contributes 0. The fields are mixed in constructor order with a
        // multiply-by-31 step between them, matching the field order in equals.
        return ((this.playlistUrl.hashCode() * 31 + (if (this.initUri == null) 0 else this.initUri.hashCode()))
                * 31
                + this.variantInfo.hashCode()
                ) * 31 + this.segments.hashCode()
    }
}
