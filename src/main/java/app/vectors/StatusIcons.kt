package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

/** The download status icon of a queued or running download. */
fun inactiveStatusIcon(): ImageVector = Icons.Filled.Download
