// Hand-on: media.PlaybackAttributes is the restorer's name for media3's AudioAttributes, with the
// platform attributes it stands for.
package media

import android.media.AudioAttributes

class PlaybackAttributes(val attributes: androidx.media3.common.AudioAttributes) {
    fun toPlatformAttributes(): AudioAttributes = attributes.audioAttributesV21.audioAttributes
}
