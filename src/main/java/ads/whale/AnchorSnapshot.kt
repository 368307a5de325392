/*
 * Holds an anchor's id with its root-relative bounds and pixel size.
 */
package ads.whale

import app.callbacks.ComposeResult
import units.PixelSize

internal data class AnchorSnapshot(
    val id: String,
    val boundsInRoot: ComposeResult,
    val size: PixelSize
)
