package app.ui.motion

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The feed reader's tab sheet shows its address bar only while enabled (an external page); for the
// news portal's own pages the sheet is moved up by the bar's height, so the bar sits above the top
// edge. Written from its caller (BrowserScreens.TabsSheet).

/** The address bar's height: its 8 dp padding around a 40 dp button, on both sides. */
private val ToolbarHeight = 56.dp

/** The sheet's vertical offset, animated: 0 while [enabled], else minus the bar's height. */
@Composable
fun rememberToolbarOffset(enabled: Boolean): State<Dp> = animateDpAsState(if (enabled) 0.dp else -ToolbarHeight)

/** Moves the element by [offset] vertically. */
fun Modifier.toolbarOffset(offset: Dp): Modifier = offset(y = offset)
