/*
 * Draws a composable radio button. It resolves colors, using the caller's colors or else a default
 * cached on the theme. It animates the dot radius and the color toward the current selected and
 * enabled state, optionally makes the area selectable with a click handler, and paints through a
 * remembered draw block. Composer groups are opened and closed in matched pairs, and the restart
 * scope captures the inputs so the function can rerun with them.
 */
package app.ui;

import app.animation.Animations;
import app.animation.CoroutineUtils;

import app.coloranimation.ColorTransition;

import app.composition.ComposeCompanion;
import app.composition.ComposeHelpers;
import app.composition.Composer;
import app.composition.DelegatedState;
import app.composition.EmptyMarker;
import app.composition.RecomposeScope;

import app.data.StringFormat;

import app.dimens.Dimens;

import kp.k_2;
import kp.a_2;

import app.graphics.ButtonColors;

import app.interaction.InteractionTracker;

import app.modifiers.Alignment;
import app.modifiers.Alignment2;
import app.modifiers.Modifier2;

import app.semantics.SemanticsRole;

public abstract class RadioButtonDefaults {
    public static final float radioInset;
    public static final float radioSize;
    public static final float radioSpacing;

    static {
        radioInset = 2;
        // Half of radioSize, 6, is the dot radius the animation targets when the button is
        // selected.
        radioSize = 12;
        radioSpacing = radioInset;
    }

    public static final void radioButton(boolean z, a_2 clickCallback, Modifier2 modifier2, boolean z2, RadioButtonColors radioButtonColors, Composer composer, int i) {
        composer.startRestartGroup(-1034426496);
        RadioButtonColors colors;
        // Skip when none of the inputs changed since the last composition.
        if (((i | (composer.changed(z) ? 4 : 2) | (composer.changedInstance(clickCallback) ? 32 : 16) | (composer.changed(modifier2) ? 256 : 128) | (composer.changed(z2) ? 2048 : 1024) | (composer.changed(radioButtonColors) ? 16384 : 8192) | 0x30000) & 0x12493) == 74898
                && composer.getSkipping()) {
            // Example: when every changed() call is false, the inputs add 2, 16, 128, 1024 and
            // 8192, plus the forced 0x30000. Masking with 0x12493 then gives exactly 74898,
            // provided the lowest bit of i is clear. Any changed input swaps in a higher bit that
            // the mask drops, so the sum falls short and the body runs.
            composer.skipToGroupEnd();
            colors = radioButtonColors;
        } else {
            composer.startDefaults();
            // When the lowest bit of i is set and the composer does not report defaults invalid,
            // the defaults computation is skipped and the passed colors are used as they are.
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                colors = radioButtonColors;
            } else {
                composer.startReplaceableGroup(-255975974);
                ButtonUi colorScheme = (ButtonUi) composer.consume(ContentColorLocal.local);
                // The caller's colors are kept; only without them are the theme's defaults used.
                colors = radioButtonColors != null ? radioButtonColors : colorScheme.radioButtonColors;
                // Built only when neither the caller nor the theme supplies colors, then stored on
                // the theme object so later radio buttons reuse it instead of rebuilding it.
                if (colors == null) {
                    float f = Dimens.size;
                    long contentColor = ContentColorLocal.contentColor(colorScheme, 20);
                    long contentColor2 = ContentColorLocal.contentColor(colorScheme, 15);
                    // Both disabled colors are the same theme color at 0.38 alpha, so
                    // disabled-selected and disabled-unselected look alike.
                    long withAlpha = ButtonColors.withAlpha(0.38f, ContentColorLocal.contentColor(colorScheme, 14));
                    long withAlpha2 = ButtonColors.withAlpha(0.38f, ContentColorLocal.contentColor(colorScheme, 14));
                    colors = new RadioButtonColors(contentColor, contentColor2, withAlpha, withAlpha2);
                    colorScheme.radioButtonColors = colors;
                }
                composer.end(false);
            }
            composer.endDefaults();
            // The dot radius moves over a tween of 100 toward 6 when selected and toward 0 when
            // not.
            DelegatedState animateFloat = Animations.animateFloat(z ? radioSize / 2 : 0, CoroutineUtils.tween(100, 0, null, 6), "radioButton_dotRadius", composer, 432, 8);
            composer.startReplaceableGroup(882374260);
            long color;
            // Picks one of four colors from the enabled and selected pair. For example, enabled
            // and unselected gives enabledUnselectedColor.
            if (z2 && z) {
                color = colors.enabledSelectedColor;
            } else if (z2 && !z) {
                color = colors.enabledUnselectedColor;
            } else if (!z2 && z) {
                color = colors.disabledSelectedColor;
            } else {
                color = colors.disabledUnselectedColor;
            }
            DelegatedState animateColor;
            // Only enabled buttons animate color changes. A disabled button remembers the chosen
            // color as a fixed state, so both branches still yield a DelegatedState for the draw
            // block.
            if (z2) {
                composer.startReplaceableGroup(-1524912483);
                animateColor = ColorTransition.animateColor(color, CoroutineUtils.tween(100, 0, null, 6), null, composer, 48, 12);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1524809780);
                animateColor = ComposeHelpers.rememberState(new ButtonColors(color), composer);
                composer.end(false);
            }
            composer.end(false);
            composer.startReplaceableGroup(-1955969177);
            EmptyMarker empty = ComposeCompanion.empty;
            Modifier2 selectableModifier;
            // Without a click callback, no selectable behavior is attached. With one, the
            // interaction tracker comes from the composer's remembered slot, or from
            // StringFormat.newInteractionSource while that slot is still empty.
            if (clickCallback != null) {
                composer.startReplaceableGroup(-1955958517);
                Object remembered = composer.rememberedValue();
                InteractionTracker interactionTracker = (InteractionTracker) (remembered == empty ? StringFormat.newInteractionSource(composer) : remembered);
                composer.end(false);
                selectableModifier = androidx.compose.foundation.selection.a_2.a(z, interactionTracker, z2, new SemanticsRole(3), clickCallback);
            } else {
                selectableModifier = Alignment2.none;
            }
            composer.end(false);
            // The caller's modifier comes first and the selectable modifier second, before further
            // wrapping with Alignment.center, radioInset and Dimens.size.
            Modifier2 modifier2M = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.o(modifier2.then(selectableModifier),
                    Alignment.center, false), radioInset), Dimens.size);
            composer.startReplaceableGroup(-1955946877);
            // The draw block is rebuilt only when either animated state object changes. Otherwise
            // the remembered block is reused, which avoids a new lambda on every recomposition.
            boolean inputsChanged = composer.changed(animateColor) | composer.changed(animateFloat);
            Object object = composer.rememberedValue();
            if (inputsChanged || object == empty) {
                object = new SwitchLambda(0, animateColor, animateFloat);
                composer.updateRememberedValue(object);
            }
            k_2 drawBlock = (k_2) object;
            composer.end(false);
            com.google.ads.interactivemedia.v3.impl.u_2.a(modifier2M, drawBlock, composer, 0);
        }
        // A null scope leaves nothing to attach. Otherwise the stored block captures the resolved
        // colors rather than the original argument, so a rerun keeps the same colors.
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ComposeLambda(z, clickCallback, modifier2, z2, colors, i);
        }
    }
}
