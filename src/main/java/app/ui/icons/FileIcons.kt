package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** A 24dp sheet with a folded corner, named for the kind of file it stands for. */
private fun fileIcon(name: String): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(6f, 2f)
            lineTo(14f, 2f)
            lineTo(20f, 8f)
            lineTo(20f, 22f)
            lineTo(6f, 22f)
            close()
        }
        .build()

val ApkIcon: ImageVector = fileIcon("file.apk")
val AudioIcon: ImageVector = fileIcon("file.audio")
val DocumentIcon: ImageVector = fileIcon("file.document")
val ImageIcon: ImageVector = fileIcon("file.image")
val OtherFileIcon: ImageVector = fileIcon("file.other")
val VideoIcon: ImageVector = fileIcon("file.video")
