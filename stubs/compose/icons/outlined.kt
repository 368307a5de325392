// Stand-in for androidx.compose.material.icons.outlined: the icons the files use, by name.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.SmartToy: i2.f_2 get() = materialIcon("Outlined.SmartToy")
val Icons.Outlined.FavoriteBorder: i2.f_2 get() = materialIcon("Outlined.FavoriteBorder")
