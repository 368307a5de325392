package app.download.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import apk.install.ApkInstallUtils
import app.util.NumericUtils
import com.mivodex.zeus.R
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * A downloaded file's details (name, size, when it was written, its folder) in the app's dialog
 * frame, 800 wide as the lowered file sheet (showFileSheet) opens it, with Open: ApkInstallUtils'
 * openFile installs an APK or XAPK and hands any other file to an app that views it. Written from
 * its caller (the Downloads tab).
 */
@Composable
fun FileDetailsDialog(file: File, onDismiss: () -> Unit) {
    val context = LocalContext.current
    ui.BaseDialog(onDismiss, 800.dp) {
        Column(Modifier.padding(16.dp)) {
            Text(file.name)
            Text(NumericUtils.format(file.length()))
            Text(DateFormat.getDateTimeInstance().format(Date(file.lastModified())))
            Text(file.parent ?: "")
            Button(onClick = {
                onDismiss()
                ApkInstallUtils.openFile(context, file)
            }) { Text(stringResource(R.string.open)) }
        }
    }
}
