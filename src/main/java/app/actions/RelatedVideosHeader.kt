@file:JvmMultifileClass
@file:JvmName("VideoPlayerKt")

package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui10.AdUiHelpers
import com.mivodex.zeus.R

// The related-videos header of the player screens file (VideoPlayerKt.kt), in its own part of the
// VideoPlayerKt facade so the lists that show it do not wait on the player screens. Callers pass the
// composer and changed flags of the lowered call form; the favicon is the app's FaviconImage.

@Composable
fun showRelatedVideosHeader(host: String, composer: Composer, changed: Int) {
    Row(
        modifier = Modifier.padding(start = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.related_videos_from),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
        )
        AdUiHelpers.FaviconImage(host, Modifier.padding(start = 6.dp).size(20.dp))
        Text(
            text = host.removePrefix("www.").removePrefix("m."),
            modifier = Modifier.padding(start = 4.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
