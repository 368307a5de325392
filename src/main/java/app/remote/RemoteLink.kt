package app.remote

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main view model's link to a phone remote (its remoteBridge), written from its one reader,
 * app.main.ReadyStateWatcher: [state] holds [Connected] while a remote is linked, and [disconnect]
 * ends the link. Nothing in the tree links one, so the state stays null.
 */
class RemoteLink {
    val state = MutableStateFlow<Connected?>(null)

    suspend fun disconnect() {
        state.value = null
    }
}

/** The state of a [RemoteLink] while a remote is linked. */
object Connected
