package app.exoplayer

import androidx.media3.common.C

/** The media3 track types (C.TRACK_TYPE_*) by name, as the player's track listener logs and tests them. */
enum class TrackType(val type: Int) {
    TRACK_TYPE_NONE(C.TRACK_TYPE_NONE),
    TRACK_TYPE_UNKNOWN(C.TRACK_TYPE_UNKNOWN),
    TRACK_TYPE_DEFAULT(C.TRACK_TYPE_DEFAULT),
    TRACK_TYPE_AUDIO(C.TRACK_TYPE_AUDIO),
    TRACK_TYPE_VIDEO(C.TRACK_TYPE_VIDEO),
    TRACK_TYPE_TEXT(C.TRACK_TYPE_TEXT),
    TRACK_TYPE_IMAGE(C.TRACK_TYPE_IMAGE),
    TRACK_TYPE_METADATA(C.TRACK_TYPE_METADATA),
    TRACK_TYPE_CAMERA_MOTION(C.TRACK_TYPE_CAMERA_MOTION);

    companion object {
        /** The entry of a C.TRACK_TYPE_* value; a value media3 does not name is TRACK_TYPE_UNKNOWN. */
        @JvmStatic
        fun fromType(type: Int): TrackType = entries.firstOrNull { it.type == type } ?: TRACK_TYPE_UNKNOWN
    }
}
