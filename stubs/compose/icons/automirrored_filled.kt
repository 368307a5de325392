// Stand-in for androidx.compose.material.icons.automirrored.filled: the icons the files use, by name.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.ArrowBack: i2.f_2 get() = materialIcon("AutoMirrored.Filled.ArrowBack")
val Icons.AutoMirrored.Filled.KeyboardArrowRight: i2.f_2 get() = materialIcon("AutoMirrored.Filled.KeyboardArrowRight")
val Icons.AutoMirrored.Filled.List: i2.f_2 get() = materialIcon("AutoMirrored.Filled.List")
val Icons.AutoMirrored.Filled.VolumeOff: i2.f_2 get() = materialIcon("AutoMirrored.Filled.VolumeOff")
val Icons.AutoMirrored.Filled.OpenInNew: i2.f_2 get() = materialIcon("AutoMirrored.Filled.OpenInNew")
