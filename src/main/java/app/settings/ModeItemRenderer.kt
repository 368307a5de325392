/*
 * Builds one of four list items from [state] and the current [mode]: [kind] chooses the item, and
 * a comparison against [mode] decides whether it is shown as selected. Kind 0 is the default
 * section item, 1 the clear-browsing-data item and 2 a premium offer row. Any other kind,
 * including a negative one, gives the app pin item. Premium status is read during the call through
 * i1.b_2.n on state.billing.premiumState(), and its value is cast to Boolean, so a non-Boolean
 * value throws ClassCastException. Every path returns e0_2.a.
 */
package app.settings

import app.main.ZeusAppViewModel
import app.ui.content2.ScreenComposables
import app.ui.search.HomeActionsLambda
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import i1.r_2
import uo.e0_2

/** Renders a list item whose selection depends on the current [mode]. */
internal class ModeItemRenderer(
    private val state: ZeusAppViewModel,
    private val mode: ControlMode,
    private val kind: Int,
) : kp.o_2 {
    /**
     * Fixes [kind] at 1, so an instance built through this constructor always renders the
     * clear-browsing-data item.
     */
    constructor(mode: ControlMode, state: ZeusAppViewModel) :
        this(
            state = state,
            mode = mode,
            kind = 1,
        )

    override fun invoke(
        value: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        val composer = arg2 as r_2
        val flags = arg3 as Int
        when (kind) {
            0 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val viewModel = state
                    val premium = i1.b_2.n(viewModel.billing.premiumState(), composer)
                    // The item is selected only when both conditions hold. For example, mode
                    // Default with premium false passes false, and any other mode passes false
                    // whatever the premium value is.
                    ScreenComposables.DefaultSectionItem(
                        mode == ControlMode.Default && premium.value as Boolean,
                        viewModel.sectionState(),
                        composer,
                        64,
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val selected = mode == ControlMode.ClearBrowsingData
                    val viewModel = state
                    ScreenComposables.ClearBrowsingDataItem(
                        selected,
                        viewModel.historyRepository,
                        viewModel.browserStore,
                        viewModel.siteDataStore,
                        composer,
                        4672,
                    )
                } else {
                    composer.V()
                }
            }
            2 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val viewModel = state
                    // Offers premium only to users who do not have it yet.
                    if (!(i1.b_2.n(viewModel.billing.premiumState(), composer).value as Boolean)) {
                        composer.b0(236301802)
                        val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                        val selected = mode == ControlMode.Default
                        val text = u3_2.S(R.string.try_zeus_premium_now, composer)
                        // A new HomeActionsLambda with code 5 is built only when h(viewModel)
                        // returns true or P() returns the i1.m_2.a sentinel. Otherwise the object
                        // returned by P() is reused. Each new one is stored with m0 so that a
                        // later call can read it back through P(). The cast to kp.a_2 throws if
                        // P() returned some other type.
                        val changed = composer.h(viewModel)
                        var onClick = composer.P()
                        if (changed || onClick == i1.m_2.a) {
                            onClick = HomeActionsLambda(viewModel, 5)
                            composer.m0(onClick)
                        }
                        ScreenComposables.SelectableActionRow(
                            modifier,
                            selected,
                            text,
                            onClick as kp.a_2,
                            android.support.v4.media.session.b_2.S(),
                            composer,
                            6,
                            0,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(236848611)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // This arm also catches every kind above 2 and every negative kind, so adding
                    // a new kind value requires a new arm before this one.
                    val selected = mode == ControlMode.AppPin
                    ScreenComposables.AppPinItem(state, selected, composer, 0)
                } else {
                    composer.V()
                }
            }
        }
        return e0_2.a
    }
}
