/*
 * Renders a "do you like this app" prompt by calling itself with successive case indexes. Case 0
 * wraps everything in a Surface, case 1 places a FlowRow inside it, and any other case fills that
 * FlowRow with the question text, a flexible spacer and Yes, No and close buttons. The same
 * showState drives focus tracking, the surface transparency and the text colour. The Yes and No
 * buttons write dismissState, and the close button acts through the host view model.
 */
package app.tv.home

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.focus.FocusTracker
import app.main.ZeusAppViewModel
import app.browse.ui.StateSetter
import app.main.HomePromptClose
import com.mivodex.zeus.R

class RatingPromptContent(
    private val showState: MutableState<Boolean>,
    private val host: ZeusAppViewModel,
    private val dismissState: MutableState<Boolean>,
    private val caseIndex: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any) {
        // Callers start at 0, and each level builds a new instance with the next index, passing
        // its own layout receiver as scope.
        when (caseIndex) {
            0 -> {
                val focusTracker = remember { FocusTracker(showState, 25) }
                Surface(
                    modifier = Modifier.onFocusChanged(focusTracker).focusGroup(),
                    shape = MaterialTheme.shapes.medium,
                    colors = SurfaceDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.surface
                            .copy(alpha = if (showState.value) 0.9f else 0.5f),
                        contentColor = MaterialTheme.colorScheme.onSurface,
                    ),
                ) {
                    RatingPromptContent(showState, host, dismissState, 1)(this)
                }
            }

            1 -> {
                FlowRow(modifier = Modifier.padding(16.dp)) {
                    RatingPromptContent(showState, host, dismissState, 2)(this)
                }
            }

            else -> {
                // This cast holds only when the call comes from case 1, whose receiver is a
                // FlowRowScope; any other scope throws ClassCastException here.
                val flowScope = scope as FlowRowScope
                Text(
                    text = stringResource(R.string.do_you_like_this_app),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = if (showState.value) Color.White else Color.Gray,
                    style = MaterialTheme.typography.titleMedium,
                )
                with(flowScope) {
                    // A weight of 1 makes the spacer take the free width left on the current line,
                    // pushing the button row to the far end.
                    Spacer(Modifier.weight(1f))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val yesLabel = stringResource(R.string.yes)
                    // Yes and No write the same dismissState: Yes (25) turns it over, No (26) sets it false.
                    val onYes = remember { StateSetter(dismissState as i1.MutableState<*>, 25) }
                    HomeSections.promptButton(Modifier.padding(start = 16.dp), yesLabel, onYes)
                    val noLabel = stringResource(R.string.no)
                    val onNo = remember { StateSetter(dismissState as i1.MutableState<*>, 26) }
                    HomeSections.promptButton(Modifier.padding(start = 8.dp), noLabel, onNo)
                    // Keyed on host, so a new view model gets a new close handler instead of a
                    // stale one.
                    val onClose = remember(host) { HomePromptClose(host) }
                    HomeSections.promptButton(Modifier.padding(start = 8.dp), "x", onClose)
                }
            }
        }
    }
}
