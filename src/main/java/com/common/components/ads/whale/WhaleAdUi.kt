/*
 * Reports the current ad place to WhaleAdHelper. When the ad is enabled, not hidden and not in
 * error, it draws the Whale player with the helper's click handler and a remembered focus
 * requester. Helpers for the magnet layout follow: clampOffset keeps a packed offset inside packed
 * bounds, containsRect tests whether one rect nests in another, and magnetFollower and magnetHost
 * attach the follower and host elements to a ProxyHolder.
 */
package com.common.components.ads.whale

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import player.Whale
import ads.whale.Place
import ads.whale.ProxyHolder
import ads.whale.WhaleAdHelper

@Composable
fun placeWhaleAd(whaleAdHelper: WhaleAdHelper, place: Place, modifier: Modifier = Modifier) {
    // The effect runs before any early return and restarts when adUpdates or place changes, so the
    // place is set even while the ad is not drawn.
    LaunchedEffect(whaleAdHelper.adUpdates, place) {
        whaleAdHelper.setCurrentPlace(place)
    }

    // The flag read just before each return keeps this composable subscribed, so the player
    // appears once that flag flips.
    if (!whaleAdHelper.isAdEnabled.collectAsState().value) {
        return
    }
    if (whaleAdHelper.isAdHidden.collectAsState().value) {
        return
    }
    val focusRequester = remember { FocusRequester() }
    if (whaleAdHelper.isAdError.collectAsState().value) {
        return
    }
    val color = c2.u_2.k
    Whale(
        modifier,
        { whaleAdHelper.onAdClicked(focusRequester) },
        null,
        1.0f,
        1.0f,
        0.0f,
        0,
        0.0f,
        0L,
        null,
        null,
        false,
        0.0f,
        0L,
        0L,
        color,
        color,
        0.0f,
        0L,
        focusRequester,
    ) {}
}

/**
 * Example: with bounds (100, 50) and childSize (30, 20), maxDx is 70 and maxDy is 30, so a target
 * of (90, -5) becomes (70, 0). A child larger than the bounds gets a negative max, which is raised
 * to 0, so it is pinned at 0.
 */
internal fun clampOffset(
    targetValue: Long,
    bounds: Long,
    childSize: Long
): Long {
    val maxDx = (bounds shr 32).toInt() - (childSize shr 32).toInt()
    val maxDy = (bounds and 0xffffffffL).toInt() - (childSize and 0xffffffffL).toInt()

    // Packed like an IntOffset: x in the high 32 bits, y in the low 32 bits
    val x = (targetValue shr 32).toInt().coerceIn(0, maxDx.coerceAtLeast(0))
    val y = (targetValue and 0xffffffffL).toInt().coerceIn(0, maxDy.coerceAtLeast(0))
    return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}

/**
 * This is true when the receiver lies within other on all four edges; it is false if either rect
 * is Rect.Zero. Example: (10,10,20,20) within (0,0,100,100) gives true.
 */
internal fun Rect.containsRect(other: Rect): Boolean =
    other != Rect.Zero &&
            this != Rect.Zero &&
            left >= other.left &&
            top >= other.top &&
            right <= other.right &&
            bottom <= other.bottom

internal fun BoxScope.magnetFollower(
    state: ProxyHolder,
    attachedSize: IntSize,
    detachedPadding: PaddingValues,
    onAttachedChanged: (Boolean) -> Unit,
): Modifier = run {
    // TopStart is used for both the Box alignment and the element, so the follower's offsets count
    // from the top-left corner.
    val alignment = Alignment.TopStart
    // A damping ratio just under 1 gives a slight overshoot when the follower attaches or
    // detaches.
    val animationSpec = spring<IntOffset>(dampingRatio = 0.90f, stiffness = 550f)

    Modifier
        .align(alignment)
        .then(
            MagnetFollowerElement(
                state,
                alignment,
                attachedSize,
                detachedPadding,
                onAttachedChanged,
                animationSpec
            ),
        )
}

internal fun Modifier.magnetHost(state: ProxyHolder): Modifier = this then MagnetHostElement(state)
