package app.ui7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app screens' composables in the lowered form their R8 callers use, under the class name they
 * call (AppScreens): the browser menu's entries call OptionItem, the lowered header lambda
 * (app.ui2.DispatchLambda case 9) SectionHeader. Each default bit stands for a parameter in the
 * composable's own order (OptionItem: 1 modifier, 2 enabled, 16 trailing; SectionHeader: 4
 * trailing).
 */
object AppScreens {
    @JvmStatic
    fun OptionItem(
        changed: Int,
        defaults: Int,
        composer: i1.r_2,
        icon: ImageVector?,
        trailing: ImageVector?,
        title: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
    ) = OptionItem(
        modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        enabled = if (defaults and 2 != 0) false else enabled,
        title = title,
        icon = icon,
        trailing = if (defaults and 16 != 0) Icons.AutoMirrored.Filled.KeyboardArrowRight else trailing,
        onClick = { onClick.invoke() },
    )

    @JvmStatic
    fun SectionHeader(title: String, onClick: kp.a_2?, trailing: kp.n_2?, composer: i1.r_2, changed: Int, defaults: Int) =
        SectionHeader(title, onClick?.let { { it.invoke() } }) {
            if (defaults and 4 == 0 && trailing != null) trailing.invoke(composer, 0)
        }
}
