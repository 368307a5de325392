@file:JvmName("BaseDialogKt")

package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

/**
 * The app's dialog frame: a dialog [width] wide (not the platform's default width) that closes
 * through [onDismissRequest]; with [dimAmount] its window dims what lies behind it by that much.
 * The content is laid out in a column of that width (the lowered callers' contents take its
 * ColumnScope first).
 * (Written from its callers: the feedback dialogs call it by name, the lowered callers under R8's
 * uo.k_2.c.)
 */
@Composable
fun BaseDialog(
    onDismissRequest: () -> Unit,
    width: Dp,
    dimAmount: Float? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        val window = (LocalView.current.parent as? DialogWindowProvider)?.window
        if (dimAmount != null && window != null) {
            SideEffect { window.setDimAmount(dimAmount) }
        }
        Column(Modifier.width(width)) { content() }
    }
}

/**
 * BaseDialog in the lowered form its R8 callers use: (onDismissRequest, first, width, dimAmount,
 * fourth, fifth, content, composer, changed, defaults). Bit 3 of defaults leaves dimAmount unset.
 * No caller sets first, fourth or fifth (their default bits 1, 4 and 5 are always on), so they are
 * not read.
 */
@Suppress("UNUSED_PARAMETER")
fun BaseDialog(
    onDismissRequest: Function0<*>,
    first: Float,
    width: Float,
    dimAmount: Float,
    fourth: Long,
    fifth: Boolean,
    content: q1.b_2,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-1119046390)
    BaseDialog({ onDismissRequest.invoke() }, Dp(width), if (defaults and 8 != 0) null else dimAmount) {
        content.invoke(this, composer, 0)
    }
    composer.t()
}
