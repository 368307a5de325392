/*
 * Describes a media URL to play, with an optional MIME type, title, thumbnail and source URL plus
 * a header map, as a RemoteEvent compared and hashed over all six fields.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

class OpenVideoPlayer(
  val url: String,
  val mimeType: String?,
  val headers: Map<String, String>,
  val title: String?,
  val thumbnailUrl: String?,
  val sourceUrl: String?,
) : RemoteEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenVideoPlayer) return false

    if (url != other.url) return false
    if (mimeType != other.mimeType) return false
    // Map equality ignores entry order, so the same headers inserted in any order compare equal.
    if (headers != other.headers) return false
    if (title != other.title) return false
    if (thumbnailUrl != other.thumbnailUrl) return false
    if (sourceUrl != other.sourceUrl) return false

    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    // Each nullable field contributes 0 when null, which agrees with equals treating two nulls as
    // equal.
    result = 31 * result + (mimeType?.hashCode() ?: 0)
    result = 31 * result + headers.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + (sourceUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OpenVideoPlayer(" +
            "url=$url, " +
            "mimeType=$mimeType, " +
            "headers=$headers, " +
            "title=$title, " +
            "thumbnailUrl=$thumbnailUrl, " +
            "sourceUrl=$sourceUrl" +
            ")"
  }
}
