package app.browser

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle
import androidx.compose.runtime.snapshots.Snapshot
import app.ui6.ClientSetupLambda
import prefetch.ProxyControllerHolder

/**
 * The lazy list's item prefetch. (Moved out of app.browser.LazyListHelpers, the functions of the
 * merged app.browser.MiscUtils, so that the list helpers do not wait on it.)
 */
object ItemPrefetch {
    /**
     * Schedules a prefetch of item i. The lazy state must be an i0.v_2, or the cast throws.
     */
    fun prefetchItem(holder: ProxyControllerHolder, i: Int): PrefetchHandle {
        val state = holder.lazyState as i0.v_2
        // Read the layout info without registering a snapshot read
        val layoutInfo = Snapshot.withoutReadObservation {
            state.f.value as i0.n_2
        }
        return state.p.a(
            i,
            layoutInfo.j,
            state.d,
            ClientSetupLambda(
                i,
                layoutInfo
            )
        )
    }
}
