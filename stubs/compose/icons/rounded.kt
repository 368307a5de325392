// Stand-in for androidx.compose.material.icons.rounded: the icons the files use, by name.
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Rounded.Close: i2.f_2 get() = materialIcon("Rounded.Close")
val Icons.Rounded.History: i2.f_2 get() = materialIcon("Rounded.History")
