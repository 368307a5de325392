// Hand-on: util.MediaUtil is the restorer's name for media3's Util.
package util

object MediaUtil {
    fun isPcmEncoding(encoding: Int): Boolean = androidx.media3.common.util.Util.isEncodingLinearPcm(encoding)
}
