package app.compose2

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The history list's date header, moved out of HistoryComposables.kt so its callers (the history
// list's lambdas) do not wait on the history item row. Callers pass the composer and changed flags
// of the lowered call form.

/**
 * Shows "today", "yesterday" or the full date, following the device locale.
 */
@Composable
fun DateHeader(date: Date, composer: Composer, changed: Int) {
    val text = when {
        DateUtils.isToday(date.time) -> stringResource(R.string.today)
        // Adding a day moves any time from the previous calendar day into today. For example,
        // 23:00 yesterday plus 24 hours is 23:00 today.
        DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> stringResource(R.string.yesterday)
        else -> {
            val df = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            df.format(date)
        }
    }
    Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 20.dp)) {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.h(),
            style = MaterialTheme.typography.titleLarge
        )
    }
}
