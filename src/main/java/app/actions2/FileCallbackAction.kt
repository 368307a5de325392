package app.actions2

import android.net.Uri
import java.io.File

class FileCallbackAction(
    private val callback: (Any) -> Unit,
    private val file: File,
    private val mode: Int
) : () -> Unit {

    // Mode 0 hands the file over as a Uri, any other mode as the File itself.
    override fun invoke() {
        when (mode) {
            // Uri.fromFile produces a file-scheme Uri from the file's path.
            0 -> callback.invoke(Uri.fromFile(file))
            else -> callback.invoke(file)
        }
    }
}
