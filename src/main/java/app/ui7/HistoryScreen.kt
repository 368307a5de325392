package app.ui7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.history.HistoryRepository
import app.compose2.rememberHistoryLoader

// The History tab screen, moved out of app/ui7/AppScreens.kt (MainScreenKt shows it).

@Composable
fun HistoryScreen(
    goBack: () -> Unit, historyRep: HistoryRepository, onOpen: (video: String) -> Unit
) {
    val histories = rememberHistoryLoader(historyRep)
    TitledSection(
        title = stringResource(R.string.history),
        onClick = goBack,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
    ) {
        historyItems(histories, onOpen)
    }
}
