package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import app.core2.FocusRequesterState

/** Attaches the state's focus requester, so whoever holds the state can move focus here. */
fun Modifier.withFocusState(state: FocusRequesterState): Modifier = focusRequester(state.focusRequester)
