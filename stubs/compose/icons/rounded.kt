// Stand-in for androidx.compose.material.icons.rounded: the icons the files use, by name.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Close: ImageVector get() = materialIcon("Rounded.Close")
val Icons.Rounded.History: ImageVector get() = materialIcon("Rounded.History")
