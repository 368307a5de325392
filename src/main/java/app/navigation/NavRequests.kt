package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The browser's requests to open one of its overlay screens (BrowserState.history): the browser's
 * nav host collects [requests] and navigates to each destination's route (its name).
 */
class NavRequests {
    private val pending = MutableSharedFlow<Destination>(extraBufferCapacity = 8)

    val requests: SharedFlow<Destination> get() = pending

    fun navigate(destination: Destination) {
        pending.tryEmit(destination)
    }
}
