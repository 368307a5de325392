/*
 * Shows a preview dialog for the state's file only while the visible flag is true and a file is
 * set; the dismiss callback is remembered per holder.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.io.File

class FilePreviewHolder(val state: FilePreviewState) {

    @Composable
    fun Content(modifier: q1.b_2) {
        val file = state.file.value as File?
        if (state.visible.value as Boolean && file != null) {
            // Keying remember on this keeps one dismiss callback across recompositions of the same
            // holder.
            val onDismiss = remember(this) { a0.p1_2(2, this) }
            FilePreviewDialog(file, onDismiss, modifier)
        }
    }
}
