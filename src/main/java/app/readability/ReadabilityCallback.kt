/*
 * Turns the raw string given to a ValueCallback into a typed result and resumes a waiting
 * coroutine with it, the conversion picked by kind: 0 an Article, 2 a trimmed WebVideo, 3 a list
 * of VideoRecommendation, 4 a thumbnail string, 1 and every other kind a Boolean. Parse errors
 * inside each branch are caught and resume with null, false or an empty list, so the suspended
 * caller continues with a fallback value instead of an exception.
 */
package app.readability

import android.webkit.ValueCallback
import app.core.Logger2
import bn.JsonSerializer
import com.google.gson.JsonPrimitive
import com.common.components.readability.Article
import com.common.videofinder.VideoRecommendation
import com.common.videofinder.WebVideo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReadabilityCallback(continuation: Continuation<*>, kind: Int) : ValueCallback<Any?> {

    /**
     * The unchecked cast lets one class resume with different result types; the caller's
     * continuation must expect the type its kind produces, or the mismatch shows up only where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val continuation = continuation as Continuation<Any?>
    private val kind = kind

    override fun onReceiveValue(value: Any?) {
        if (kind == 0) {
            val raw = value as String?
            try {
                Logger2.debug("Readability", "getArticle RAW:: \n$raw", null)
                // A parse error here is caught below and resumes with null.
                val article = JsonSerializer().fromJson(Article::class.java, raw) as Article?
                continuation.resume(article)
            } catch (e: Exception) {
                Logger2.error("Readability", "getArticle:\n$raw", e)
                continuation.resume(null)
            }
        } else if (kind == 1) {
            val raw = value as String?
            try {
                // parseBoolean gives true only for "true" in any letter case; null or any other
                // text gives false.
                val isOpen = java.lang.Boolean.parseBoolean(raw)
                Logger2.debug("WhaleWebView", "onDismissRequest: raw result: $raw , res: $isOpen", null)
                continuation.resume(isOpen)
            } catch (e: Exception) {
                continuation.resume(false)
            }
        } else if (kind != 2) {
            if (kind == 3) {
                val raw = value as String?
                try {
                    // The value is a JSON string literal wrapping JSON text, so it is unwrapped to
                    // a plain string first and only then parsed as an array.
                    val envelope = JsonSerializer().fromJson(JsonPrimitive::class.java, raw) as JsonPrimitive
                    val bodyText = envelope.asString
                    val recommendations = JsonSerializer().fromJson(
                        Array<VideoRecommendation>::class.java, bodyText
                    ) as Array<VideoRecommendation>
                    continuation.resume(recommendations.toList())
                } catch (e: Exception) {
                    Logger2.error("VideoRecommendations", "getRecommendations:\n$raw", e)
                    continuation.resume(emptyList<VideoRecommendation>())
                }
            } else if (kind == 4) {
                val raw = value as String?
                Logger2.debug("VideoUrlFinder", "getThumbnailUrl result: " + raw, null)
                try {
                    // Drops the first and last characters, so the 5-character raw "abc" in quotes
                    // becomes abc; null or a string shorter than 2 throws and resumes null.
                    continuation.resume(raw!!.substring(1, raw.length - 1))
                } catch (e: Exception) {
                    continuation.resume(null)
                }
            } else {
                val raw = value as String?
                try {
                    continuation.resume(java.lang.Boolean.parseBoolean(raw))
                } catch (e: Exception) {
                    Logger2.error("WebViewDialog", "sendKeyEvent", e)
                    continuation.resume(false)
                }
            }
        } else {
            val raw = value as String?
            try {
                // Same two-step decode as kind 3, here for a single WebVideo.
                val envelope = JsonSerializer().fromJson(JsonPrimitive::class.java, raw) as JsonPrimitive
                val bodyText = envelope.asString
                val webVideo = JsonSerializer().fromJson(WebVideo::class.java, bodyText) as WebVideo

                // Title and description are capped at 255 characters, so a 300-character title
                // keeps its first 255; an imageUrl not starting with "http" becomes null, and copy
                // keeps every other field.
                val title = webVideo.title.take(255)
                val description = webVideo.description?.let { it.take(255) }
                val imageUrl = webVideo.imageUrl?.takeIf { it.startsWith("http") }

                val videoInfo = webVideo.copy(
                    title = title,
                    description = description,
                    imageUrl = imageUrl
                )

                Logger2.debug("VideoRecommendations", "webVideo: $videoInfo", null)
                continuation.resume(videoInfo)
            } catch (e: Exception) {
                Logger2.error("VideoRecommendations", "getVideo:\n$raw", e)
                continuation.resume(null)
            }
        }
    }
}
