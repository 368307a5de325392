package app.loading

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.mivodex.zeus.R

/** The label under the player's buffering spinner. */
@Composable
fun LoadingText(modifier: Modifier) {
    Text(text = stringResource(R.string.loading), modifier = modifier, color = Color.White)
}
