package app.download4

import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.mivodex.zeus.R

/**
 * The download dialog's button labels (R8's composable singletons for DownloadScreen's buttons,
 * written from there): each is the content of the app's button, which hands it selected, the
 * composer and the changed flags.
 */
object ControlMode {
    val cancelContent = label(R.string.cancel)
    val downloadContent = label(R.string.download)
    val closeContent = label(R.string.close)
    val openContent = label(R.string.open)

    private fun label(text: Int): (Any?, Any?, Any?) -> Unit = { _, _, _ -> Text(stringResource(text)) }
}
