package app.browser.ui2

import android.content.Context
import app.main.ZeusAppViewModel
import com.mivodex.zeus.R
import java.io.File

/**
 * Tells the user of a file a phone finished sending, "File received NAME" (kind 21 of the merged
 * ActionHandler, moved into its own class).
 */
class FileReceivedMessage(private val viewModel: ZeusAppViewModel, private val context: Context) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val file = value as File
        val message = context.getString(R.string.file_received_x, file.name)
        viewModel.showMessage(message, "file_download", f1.m4_2.Long)
    }
}
