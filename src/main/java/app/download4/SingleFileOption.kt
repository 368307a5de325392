/*
 * Represents a download choice that is one file URL; equality, hash and text form all depend on
 * videoUrl alone.
 */
package app.download4

public class SingleFileOption(
    public val videoUrl: String
) : DownloadOption() {
    public override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is SingleFileOption) {
            false
        } else {
            this.videoUrl == other.videoUrl
        }
    }

    public override fun hashCode(): Int {
        return this.videoUrl.hashCode()
    }

    public override fun toString(): String {
        return "SingleFileOption(videoUrl=" + this.videoUrl + ")"
    }
}
