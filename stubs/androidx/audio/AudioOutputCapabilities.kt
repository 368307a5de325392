// Stand-in for media3's AudioCapabilities under the restorer's names (audio.AudioOutputCapabilities,
// audio.EncodingProfile): media3 keeps its constructor and profile type private, so these hold the
// same data: each directly playable encoding with its channel masks.
package audio

import android.media.AudioFormat

class AudioOutputCapabilities(val profiles: List<EncodingProfile>) {
    companion object {
        /** Compressed surround encodings that can be passed through, with their channel count. */
        val KNOWN_ENCODINGS: Map<Int, Int> = mapOf(
            AudioFormat.ENCODING_AC3 to 6,
            AudioFormat.ENCODING_AC4 to 6,
            AudioFormat.ENCODING_DTS to 6,
            AudioFormat.ENCODING_E_AC3_JOC to 6,
            AudioFormat.ENCODING_DOLBY_TRUEHD to 8,
            AudioFormat.ENCODING_DTS_HD to 8,
            AudioFormat.ENCODING_E_AC3 to 8,
        )
    }
}

class EncodingProfile(val channelMasks: Set<Int>, val encoding: Int)
