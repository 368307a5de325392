package com.common.components.ads.whale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ads.whale.WhaleAdHelper

// Moved out of WhaleAdUi.kt so the dialogs that only clean up the whale player (the incognito
// offer) do not wait on the whale ad's layout code there.

@Composable
fun showWhaleAd(whaleAdHelper: WhaleAdHelper) {
    // Keyed on Unit, so cleanup runs once when this leaves composition, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            whaleAdHelper.cleanupClosedPlayer()
        }
    }
}
