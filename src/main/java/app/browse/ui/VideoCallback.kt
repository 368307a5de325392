package app.browse.ui

import app.db.entity.Video

/**
 * A video card's click (kind 0) or long click (kind 1): both hand the card's [video] to their
 * [callback]. (Written from its caller, ItemRowContent.)
 */
class VideoCallback(
    private val callback: (Video) -> Unit,
    private val video: Video,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(video)
    }
}
