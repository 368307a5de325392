package app.connectivity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivodex.zeus.R

/** The banner's text while the device has no validated connection. */
@Composable
fun OfflineNotice() {
    Text(text = stringResource(R.string.no_internet_connection))
}
