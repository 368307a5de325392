/*
 * Reports a video player failure as a TvEvent rather than a RemoteEvent, giving an error code, a
 * status code, the URL and a message.
 */
package app.remote

import com.garralia.remote.events.TvEvent

internal class VideoPlayerError(
  val errorCode: Int,
  val statusCode: Int,
  val url: String,
  val message: String,
) : TvEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoPlayerError) return false

    if (url != other.url) return false
    if (errorCode != other.errorCode) return false
    if (statusCode != other.statusCode) return false
    if (message != other.message) return false

    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    // The Int codes are added directly. For example, url hash h and errorCode 5 give 31*h + 5, and
    // any overflow wraps silently.
    result = 31 * result + errorCode
    result = 31 * result + statusCode
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    return "VideoPlayerError(" +
            "url=$url, " +
            "errorCode=$errorCode, " +
            "statusCode=$statusCode, " +
            "message=$message" +
            ")"
  }
}
