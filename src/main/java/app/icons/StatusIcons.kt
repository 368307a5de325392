package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.ui.graphics.vector.ImageVector

/** The download status icon of a finished download (and of the states without an icon of their own). */
fun defaultStatusIcon(): ImageVector = Icons.Filled.DownloadDone
