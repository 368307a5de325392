/*
 * Adds a MagnetAnchorElement for the holder; the remember key and value are the same constant, so
 * the label is always magnet_1.
 */
package com.common.components.ads.whale

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ads.whale.ProxyHolder

internal fun Modifier.magnetAnchor(state: ProxyHolder): Modifier = composed {
    val anchorId = remember("magnet_1") {
        "magnet_1"
    }
    this then MagnetAnchorElement(state, anchorId)
}
