/*
 * Draws parts of a custom ad with the compose runtime: title, description, badge, an animated
 * border button, and two overlay versions that each keep two remembered boolean states. Each
 * function opens a restart group and folds its arguments into a change mask. It runs its body only
 * when the mask shows that some tracked argument may have changed, and otherwise skips the group.
 * When the composer returns a restart scope, a restart object holding the same arguments and the
 * caller's flags is attached, so the function can be re-run by itself. showVideoFoundPopups hands
 * slot content built from the view model to the home banner helper.
 */
package app.ads.compose

import banners.BannerLambda
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import colors.Colors
import com.common.components.ads.custom.CustomAd
import app.common.CommonUtils
import composables.ComposableLambda
import composables.ComposableLambdas
import app.config.Feature
import content.AdContentLambda
import dispatch.BadgeTextLambda
import app.ui2.DispatchLambda
import effects.AnimatedBorders
import fonts.FontWeights
import java.time.Duration
import app.main.ZeusAppViewModel
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import measure.UnitValues
import modifier.Modifier2
import modifier.ModifierCompanion
import runtime.ComposeCompanion
import runtime.ComposeHelpers
import runtime.ComposeValueHolder
import runtime.Composer
import runtime.EmptyMarker
import runtime.MutableState
import runtime.RecomposeScope
import shapes.Shapes
import app.browser.ui3.StateSetter
import styles.applyStyle
import surfaces.Panels
import app.dispatch3.TextStyle
import units.TextUnits

/**
 * Composable building blocks for custom ads. The `dirty` values are the usual
 * change masks: bits of [Int] flags tell which arguments changed since the last run.
 */
object AdComposables {

    /**
     * A single static instance with a fixed key, so every caller shares the same lambda object.
     */
    @JvmField
    val bodyLambda = ComposableLambda(BannerLambda(18), false, 97788924)

    @JvmField
    val bodyLambdaAlt = ComposableLambda(BannerLambda(19), false, -908177753)

    /**
     * Shows the ad content inside an animated border button that calls onClose, with a two-second
     * duration and 1.03 as the fourth argument. Bits 2/4 of the mask record whether ad changed,
     * bits 128/256 record the same for onClose, and 0x30 is always set for the modifier slot.
     * Example: ad unchanged (2), the forced 16 and onClose unchanged (128) give 146 under 0x93, so
     * the body may be skipped.
     */
    @JvmStatic
    fun animateAd(ad: CustomAd, modifier: Modifier2, onClose: ClickCallback, composer: Composer, i: Int) {
        composer.beginRestartGroup(1793287902)
        // Bits the caller already set (i and 6 nonzero) are kept as they are; otherwise ad is
        // compared now, and bit 8 in i switches from equality to instance comparison.
        var dirty = (if ((i and 6) == 0) (if (if ((i and 8) == 0) composer.changed(ad) else composer.changedInstance(ad)) 4 else 2) or i else i) or 0x30
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
        }
        val modifier2: Modifier2
        if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
            val duration: Duration = Duration.ofSeconds(2L)
            val composableLambdaN = ComposableLambdas.remember(-767479881, AdContentLambda(14, ad), composer)
            val empty: Modifier2 = ModifierCompanion.empty
            // dirty shl 6 and 0xe000 moves onClose's bits into the callee's flag slot, so a
            // changed onClose (256) becomes 16384. The shr 3 part carries the modifier-slot bits.
            AnimatedBorders.AnimatedBorderButton(empty, 0.0f, 0.0f, 1.03f, onClose, null, true, null, duration, composableLambdaN, composer,
                ((dirty shr 3) and 0xe) or 0x30180c00 or ((dirty shl 6) and 0xe000), 166)
            modifier2 = empty
        } else {
            // When nothing changed, skipGroup keeps the previous output, and the restart block
            // captures the modifier that was passed in.
            composer.skipGroup()
            modifier2 = modifier
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart block stores the original flags i rather than dirty, so a re-run starts
            // from the same caller bits.
            endRestartGroup.restart = DispatchLambda(ad, modifier2, onClose, i, 12)
        }
    }

    /**
     * Renders the ad description as body text, styled by the current typography combined with the
     * ad's description style. With no description it emits an empty group. Only the ad's bits
     * decide skipping, because the forced 0x30 always supplies the 16 in 18, and the 0x13 mask
     * drops bit 32.
     */
    @JvmStatic
    fun showDescription(ad: CustomAd, modifier: Modifier2, composer: Composer, i: Int) {
        composer.beginRestartGroup(2059505592)
        val dirty = (if ((i and 6) == 0) i or (if (if ((i and 8) == 0) composer.changed(ad) else composer.changedInstance(ad)) 4 else 2) else i) or 0x30
        val modifier2: Modifier2
        if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            val description: String? = ad.getDescription()
            modifier2 = ModifierCompanion.empty
            // The two branches use different group keys, so the composer can tell which branch it
            // emitted last time and replace that content when the description appears or
            // disappears.
            if (description == null) {
                composer.beginGroup(1123373096)
                composer.endGroup(false)
            } else {
                composer.beginGroup(1123373097)
                // dirty and 0x70 forwards the modifier-slot bits into the text call's own flags.
                MaterialText.text(description, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    applyStyle((composer.read(LocalTypography.current) as TextStyleHolder).body, ad.getDescriptionStyle()),
                    composer, dirty and 0x70, 0, 65532)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
            modifier2 = modifier
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // AdOverlayContent is the restart class also used by showTitle and showBadge; only the
            // trailing number differs: 1 here, 2 and 0 there.
            endRestartGroup.restart = AdOverlayContent(ad, modifier2, i, 1)
        }
    }

    /**
     * Renders the ad title in the typography's title style with a heavy font weight, then applies
     * the ad's title style and sets the line height from the title font size. Unlike
     * showDescription, it tracks changes to the modifier (bits 16/32) and passes the caller's
     * modifier through.
     */
    @JvmStatic
    fun showTitle(ad: CustomAd, modifier: Modifier2, composer: Composer, i: Int) {
        composer.beginRestartGroup(-447613796)
        var dirty1: Int = if ((i and 6) == 0) {
            i or (if (if ((i and 8) == 0) composer.changed(ad) else composer.changedInstance(ad)) 4 else 2)
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(modifier)) 32 else 16)
        }
        if (composer.shouldRun(dirty1 and 1, (dirty1 and 0x13) != 18)) {
            val title: String = ad.getTitle()
            val composeValueHolder1: ComposeValueHolder = LocalTypography.current
            val textStyle: TextStyle = applyStyle(
                TextStyle.copy((composer.read(composeValueHolder1) as TextStyleHolder).title, 0L, 0L, FontWeights.heavy, null, null, 0L, 0L, null, null, 16777211),
                ad.getTitleStyle()
            )
            // The size comes from the typography's title style, not from the merged textStyle, so
            // a font size in the ad's title style does not feed into the line height.
            val fontSize: Long = (composer.read(composeValueHolder1) as TextStyleHolder).title.span.fontSize
            TextUnits.checkUnit(fontSize)
            MaterialText.text(title, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(textStyle, 0L, 0L, null, null, null, 0L,
                    TextUnits.pack((UnitValues.valueOf(fontSize) * 1.2).toFloat(), 0xff00000000L and fontSize),
                    null, null, 16646143),
                composer, dirty1 and 0x70, 0, 65532)
        } else {
            composer.skipGroup()
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.restart = AdOverlayContent(ad, modifier, i, 2)
        }
    }

    /**
     * Shows the badge text inside a panel with rounded(6) corners and a full-alpha primary colour;
     * a null badge text emits an empty group under a separate key.
     */
    @JvmStatic
    fun showBadge(ad: CustomAd, modifier: Modifier2, composer: Composer, i: Int) {
        composer.beginRestartGroup(-1484009023)
        var dirty1: Int = if ((i and 6) == 0) {
            (if (if ((i and 8) == 0) composer.changed(ad) else composer.changedInstance(ad)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changed(modifier)) 32 else 16)
        }
        if (composer.shouldRun(dirty1 and 1, (dirty1 and 0x13) != 18)) {
            val badgeText: String? = ad.getBadgeText()
            if (badgeText == null) {
                composer.beginGroup(-2014321405)
                composer.endGroup(false)
            } else {
                composer.beginGroup(-2014321404)
                Panels.panel(modifier, Shapes.rounded(6), Colors.withAlpha(1.0f, Colors.primary), 0L, 0.0f, 0.0f,
                    android.support.v4.media.session.b_2.a(0.5f, Colors.withAlpha(0.7f, Colors.secondary)),
                    ComposableLambdas.remember(-1644829926, BadgeTextLambda(badgeText, 13), composer),
                    composer, ((dirty1 shr 3) and 0xe) or 0xd80180, 56)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.restart = AdOverlayContent(ad, modifier, i, 0)
        }
    }

    /**
     * Wraps AdBannerContent in an animated border whose third argument is the first remembered
     * state's value. Four slots are tracked: modifier (2/4), ad (16/32, where bit 64 selects
     * instance comparison), onClose (128/256) and onOpenClick (1024/2048). 1170 is 2|16|128|1024,
     * meaning all four are unchanged.
     */
    @JvmStatic
    fun showAdOverlay(
        modifier: Modifier2,
        ad: CustomAd,
        onClose: ClickCallback,
        onOpenClick: ClickCallback,
        composer: Composer,
        i: Int,
    ) {
        composer.beginRestartGroup(950646390)
        var dirty: Int = if ((i and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (if ((i and 0x40) == 0) composer.changed(ad) else composer.changedInstance(ad)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onOpenClick)) 2048 else 1024)
        }
        if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
            // Remembered values come back in the order they were stored, so these four
            // rememberedValue reads must keep their order and must not become conditional. The
            // empty marker signals the first run, when each value is created and stored.
            var o: Any? = composer.rememberedValue()
            val empty: EmptyMarker = ComposeCompanion.empty
            if (o === empty) {
                o = ComposeHelpers.mutableState(false)
                composer.updateRememberedValue(o)
            }
            val mutableBooleanState = o as MutableState<Boolean>
            var o1: Any? = composer.rememberedValue()
            if (o1 === empty) {
                o1 = ComposeHelpers.mutableState(false)
                composer.updateRememberedValue(o1)
            }
            val mutableBooleanState2 = o1 as MutableState<Boolean>
            val modifier1: Modifier2 = androidx.compose.foundation.a_2.g(modifier)
            var o2: Any? = composer.rememberedValue()
            if (o2 === empty) {
                // The setter is stored once and then read back on later runs, so the same callback
                // instance reaches the modifier chain every time.
                o2 = StateSetter(mutableBooleanState, 18)
                composer.updateRememberedValue(o2)
            }
            val modifier3: Modifier2 = androidx.compose.ui.focus.a_2.c(modifier1, o2 as Callback2)
            var o3: Any? = composer.rememberedValue()
            if (o3 === empty) {
                o3 = StateSetter(mutableBooleanState2, 19)
                composer.updateRememberedValue(o3)
            }
            // Both states and both callbacks go to AdBannerContent; its trailing 1 here differs
            // from the 0 in showAdOverlayVariant.
            AnimatedBorders.AnimatedBorder(CommonUtils.withStateCallback(modifier3, o3 as Callback2, composer), 0.0f, mutableBooleanState.getValue(), null, null,
                ComposableLambdas.remember(-114236205, AdBannerContent(ad, mutableBooleanState, mutableBooleanState2, onClose, onOpenClick, 1), composer),
                composer, 196608)
        } else {
            composer.skipGroup()
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // Re-runs with the original flags; the trailing 1 matches the content block above.
            endRestartGroup.restart = AdActionContent(modifier, ad, onClose, onOpenClick, i, 1)
        }
    }

    /**
     * Passes slot content built from the view model and modifier to
     * CommonUtils.showHomeBannerCustomAd. The mask tracks only viewModel (16/32), and bit 2 can
     * come only from i. With i = 0 and viewModel unchanged, dirty and 0x13 is 16, not 18, so the
     * body runs.
     */
    @JvmStatic
    fun showVideoFoundPopups(i: Int, composer: Composer, viewModel: ZeusAppViewModel, modifier: Modifier2) {
        composer.beginRestartGroup(-938058546)
        val dirty = (if (composer.changedInstance(viewModel)) 32 else 16) or i
        if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            val feature = Feature.VIDEO_FOUND_POPUPS_ENABLED
            CommonUtils.showHomeBannerCustomAd(ComposableLambdas.remember(-636206809, AdSlotContent(viewModel, modifier), composer), composer, 54)
        } else {
            composer.skipGroup()
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // AdSlotContent appears twice: as remembered content built with (viewModel, modifier),
            // and as the restart block built with (modifier, viewModel, i, 1).
            endRestartGroup.restart = AdSlotContent(modifier, viewModel, i, 1)
        }
    }

    /**
     * Follows the structure of showAdOverlay, but uses its own group and lambda keys, setter
     * numbers 20 and 21, and a trailing 0 on its content and restart blocks. The separate keys
     * keep its groups and remembered states apart from showAdOverlay's in the composer.
     */
    @JvmStatic
    fun showAdOverlayVariant(
        modifier: Modifier2,
        ad: CustomAd,
        onClose: ClickCallback,
        onOpenClick: ClickCallback,
        composer: Composer,
        i: Int,
    ) {
        composer.beginRestartGroup(590848334)
        var dirty: Int = if ((i and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (if ((i and 0x40) == 0) composer.changed(ad) else composer.changedInstance(ad)) 32 else 16)
        }
        if ((i and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
        }
        if ((i and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onOpenClick)) 2048 else 1024)
        }
        // Example: modifier and ad unchanged (2, 16), onClose unchanged (128) and onOpenClick
        // changed (2048, outside 0x493) give 146, not 1170, so the body runs.
        if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
            var o: Any? = composer.rememberedValue()
            val empty: EmptyMarker = ComposeCompanion.empty
            if (o === empty) {
                o = ComposeHelpers.mutableState(false)
                composer.updateRememberedValue(o)
            }
            val mutableBooleanState = o as MutableState<Boolean>
            var o1: Any? = composer.rememberedValue()
            if (o1 === empty) {
                o1 = ComposeHelpers.mutableState(false)
                composer.updateRememberedValue(o1)
            }
            val mutableBooleanState2 = o1 as MutableState<Boolean>
            val modifier1: Modifier2 = androidx.compose.foundation.a_2.g(modifier)
            var o2: Any? = composer.rememberedValue()
            if (o2 === empty) {
                o2 = StateSetter(mutableBooleanState, 20)
                composer.updateRememberedValue(o2)
            }
            val modifier3: Modifier2 = androidx.compose.ui.focus.a_2.c(modifier1, o2 as Callback2)
            var o3: Any? = composer.rememberedValue()
            if (o3 === empty) {
                o3 = StateSetter(mutableBooleanState2, 21)
                composer.updateRememberedValue(o3)
            }
            AnimatedBorders.AnimatedBorder(CommonUtils.withStateCallback(modifier3, o3 as Callback2, composer), 0.0f, mutableBooleanState.getValue(), null, null,
                ComposableLambdas.remember(1939226257, AdBannerContent(ad, mutableBooleanState, mutableBooleanState2, onClose, onOpenClick, 0), composer),
                composer, 196608)
        } else {
            composer.skipGroup()
        }
        val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.restart = AdActionContent(modifier, ad, onClose, onOpenClick, i, 0)
        }
    }
}
