package app.main

import android.util.Log
import androidx.compose.material3.SnackbarDuration
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import analytics.AnalyticsTracker
import com.mivodex.zeus.App
import com.mivodex.zeus.R

/**
 * The view model's observer of the pro state (onEach of its snapshot flow): each emitted state is
 * [isPro], compared with the last one seen ([proFlag], kept in the view model's [lastPremium]) to
 * find pro transitions. Its device and usage snapshot for tracking is AppTrackingSetup.
 */
internal class ViewModelSetup(
    private val lastPremium: Ref.ObjectRef<Boolean?>,
    val tracker: AnalyticsTracker,
    private val viewModel: ZeusAppViewModel,
    val app: App,
    private val completion: Continuation<Any?>?
) : suspend (Any?) -> Unit {
    var isPro = false
    var proFlag: Boolean?
        get() = lastPremium.element
        set(value) { lastPremium.element = value }

    override suspend fun invoke(state: Any?) {
        isPro = state as Boolean
        onProChanged(viewModel)
    }

    // ==========================================
    // 1. Pro Status Logic
    // ==========================================

    suspend fun onProChanged(viewModel: ZeusAppViewModel) {
        // Computed before proFlag is overwritten. Otherwise every call would look like "no
        // change".
        val change = proFlag != isPro
        proFlag = isPro
        Log.d("ZeusAppViewModel", "change: $change, isPro: $isPro")

        // Only a switch to pro sends the purchase event and toast. A switch back only syncs
        // proFlag.
        if (change && isPro) {
            tracker.sendCustom("purchase", viewModel.eventsCounter.getAllCounts())

            viewModel.showMessage(
                app.getString(R.string.pro_version_activated_toast),
                "premium",
                SnackbarDuration.Short
            )
        }
    }
}
