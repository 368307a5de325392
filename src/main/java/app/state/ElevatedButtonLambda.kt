/*
 * Shows a video quality's label in one of two looks. When type is 0, the label is 16sp and centred
 * in a box that fills its space. Any other type gives a full-width, semibold 16sp label.
 */
package app.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import browser.plugins.VideoQuality

class ElevatedButtonLambda(private val videoQuality: VideoQuality, private val type: Int) {
    @Composable
    fun Content() {
        when (type) {
            0 -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = videoQuality.label(), fontSize = 16.sp
                    )
                }
            }

            else -> {
                // The quality menu's option rows pass type 1 and so take this branch, while the
                // button showing the current quality passes 0.
                Text(
                    text = videoQuality.label(),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
