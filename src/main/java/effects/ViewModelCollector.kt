package effects

import androidx.compose.runtime.snapshotFlow
import app.main.MainActivity2
import app.main.ZeusAppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

/**
 * Recreates the activity once the dark-mode setting changes, since its theme is set only in
 * onCreate. Each onCreate launches a new collector, which ends after that one change.
 */
class ViewModelCollector(val viewModel: ZeusAppViewModel, val activity: MainActivity2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appearance = viewModel.rawAppPrefs.appearance
        snapshotFlow { appearance.darkMode }.drop(1).first()
        activity.recreate()
    }
}
