/*
 * Composable item that shows the home section title through HomeSections.showSectionTitle, handing
 * it a SearchClickAction built from viewModel, context, onOpen and onFeedback, a StringCallback
 * wrapping onFeedback, and onAction as given. Each callback object is rebuilt only when one of its
 * own captured inputs reports a change or the slot read back is the sentinel i1.m_2.a.
 */
package app.home

import android.content.Context
import app.main.ZeusAppViewModel
import app.tv.home.HomeSections

class ListItem(
    val padding: Float,
    val viewModel: ZeusAppViewModel,
    val context: Context,
    val onOpen: () -> Unit,
    val onFeedback: (Any?) -> Unit,
    val onAction: (Any?) -> Unit
) : (i0.b_2, i1.r_2, Int) -> Unit {

    override fun invoke(
        itemScope: i0.b_2,
        composer: i1.r_2,
        flags: Int
    ) {
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val padding = this.padding
            // padding fills the second and fourth slots of a_2.p, with 12f in the third.
            val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0f, padding, 12f, padding, 1)
            val viewModel = this.viewModel
            val context = this.context

            // Combine context-based clicks & callbacks
            val changed = composer.h(viewModel) or composer.h(context) or composer.f(onOpen) or
                composer.f(onFeedback)
            val empty = i1.m_2.a
            var openAction = composer.P()
            if (changed || openAction === empty) {
                openAction = SearchClickAction(viewModel, context, onOpen, onFeedback)
                composer.m0(openAction)
            }

            // StringCallback captures only onFeedback, so only that input is checked before
            // rebuilding it.
            val feedbackChanged = composer.f(onFeedback)
            var sectionTitleHandler = composer.P()
            if (feedbackChanged || sectionTitleHandler === empty) {
                sectionTitleHandler = StringCallback(onFeedback)
                composer.m0(sectionTitleHandler)
            }
            HomeSections.showSectionTitle(
                viewModel, modifier, openAction as () -> Unit, sectionTitleHandler as (Any?) -> Unit,
                onAction, composer, 0
            )
        } else {
            composer.V()
        }
    }
}
