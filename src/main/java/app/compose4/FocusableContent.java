/*
 * Composes one focusable, clickable tile: when the composer allows execution it builds a modifier
 * chain and renders a surface around DownloadStateContent, otherwise it skips the group. The chain
 * is built in a fixed order: focus callback, pointer input, scaling from fractionState, the
 * optional a_2.g step when clipped, a border of width 2, then a background. visibleState chooses
 * the border and background colors. Two callbacks are cached in the composer's remembered slots,
 * keyed on onFocus and onClick, so recompositions reuse them until their key changes.
 */
package app.compose4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import decoration.ConnectionInitializer;

import app.download.ui.DownloadStateContent;
import app.ui.content.ToggleCallback;
import app.ui.search.PointerHandlerLambda;
import app.ui10.ComponentUtils;
import app.ui5.ContentColorState;
import app.ui5.DefaultsHolder;
import app.ui5.SurfaceFactory;
import app.ui9.Unit;

import graphics.ButtonColors;
import graphics.ButtonStyle;

import runtime.Composer;
import runtime.ComposeCompanion;
import runtime.DelegatedState;
import runtime.MutableState;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import pointer.PointerModifier;

import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdas;

import modifier.Modifier2;

public final class FocusableContent implements n_2 {
    public final Modifier2 modifier;
    public final k_2 onFocus;
    public final a_2 onClick;
    public final DelegatedState fractionState;
    public final MutableState visibleState;
    public final long activeColor;
    public final ButtonStyle textStyle;
    public final long activeBackground;
    public final long inactiveBackground;
    public final n_2 leadingContent;
    public final n_2 trailingContent;
    public final n_2 supportingContent;
    public final boolean clipped;
    public final long contentColor;
    public final MutableState selectedState;
    public final ComposableLambda shape;

    public FocusableContent(Modifier2 modifier, k_2 onFocus, a_2 onClick, DelegatedState fractionState, MutableState visibleState,
            long activeColor, ButtonStyle textStyle, long activeBackground, long inactiveBackground,
            n_2 leadingContent, n_2 trailingContent, n_2 supportingContent, boolean clipped,
            long contentColor, MutableState selectedState, ComposableLambda shape) {
        this.modifier = modifier;
        this.onFocus = onFocus;
        this.onClick = onClick;
        this.fractionState = fractionState;
        this.visibleState = visibleState;
        this.activeColor = activeColor;
        this.textStyle = textStyle;
        this.activeBackground = activeBackground;
        this.inactiveBackground = inactiveBackground;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.clipped = clipped;
        this.contentColor = contentColor;
        this.selectedState = selectedState;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Object rememberedValue;
        Object rememberedValue2;
        Composer composer = (Composer) composerValue;
        int flags = (Integer) intValue;
        // For flags 3 this asks shouldExecute with (1, true); for flags 2 it asks with (0, false).
        // When it declines, nothing below is read and the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            k_2 onFocus = this.onFocus;
            boolean changed = composer.changed(onFocus);
            // Remembered slots are matched by position, so this read and the later one for the
            // pointer handler must happen in this order on every composition.
            rememberedValue = composer.rememberedValue();
            MutableState visibleState = this.visibleState;
            // A new ToggleCallback is built only when onFocus changed or the slot is still empty;
            // a different visibleState alone keeps the cached callback.
            if (changed || rememberedValue == ComposeCompanion.Empty) {
                rememberedValue = new ToggleCallback(visibleState, onFocus, 9);
                composer.updateRememberedValue(rememberedValue);
            }
            k_2 focusCallback = (k_2) rememberedValue;
            Modifier2 focusModifier = androidx.compose.ui.focus.a_2.c(this.modifier, focusCallback);
            a_2 onClick = this.onClick;
            boolean changed2 = composer.changed(onClick);
            rememberedValue2 = composer.rememberedValue();
            // Same pattern, keyed on onClick alone; PointerHandlerLambda receives selector 11 and
            // the click handler.
            if (changed2 || rememberedValue2 == ComposeCompanion.Empty) {
                rememberedValue2 = new PointerHandlerLambda(11, onClick);
                composer.updateRememberedValue(rememberedValue2);
            }
            PointerInputEventHandler pointerHandler = (PointerInputEventHandler) rememberedValue2;
            Modifier2 pointerInput = PointerModifier.pointerInput(focusModifier, Unit.INSTANCE, pointerHandler);
            // The current fraction is used for both arguments of ComponentUtils.scaled; for
            // example, 0.9 is passed as (0.9, 0.9).
            float scale = ((Number) this.fractionState.getValue()).floatValue();
            Modifier2 modifierScaled = ComponentUtils.scaled(pointerInput, scale, scale);
            // The chain goes through a_2.g only when clipped is true; otherwise the scaled
            // modifier carries on as is.
            Modifier2 clippedModifier = this.clipped ? androidx.compose.foundation.a_2.g(modifierScaled) : modifierScaled;
            float borderWidth = (float) 2;
            // When visibleState holds true, the border uses activeColor and the background below
            // uses activeBackground; when false, they use ButtonColors.WHITE and
            // inactiveBackground. textStyle is passed to both steps.
            Modifier2 borderedModifier = ConnectionInitializer.border(clippedModifier, borderWidth, ((Boolean) visibleState.getValue()).booleanValue() ? this.activeColor : ButtonColors.WHITE, this.textStyle);
            Modifier2 backgroundModifier = androidx.compose.foundation.a_2.b(borderedModifier, ((Boolean) visibleState.getValue()).booleanValue() ? this.activeBackground : this.inactiveBackground, this.textStyle);
            float alpha = DefaultsHolder.Alpha;
            // The content color state handed to surface is built from ButtonColors.WHITE.
            ContentColorState contentColorState = DefaultsHolder.rememberColors(ButtonColors.WHITE, composer);
            // backgroundModifier, the end of the chain, is the second argument. The three optional
            // slots follow in leading, trailing, supporting order, then the color state and two
            // zero floats.
            SurfaceFactory.surface(ComposableLambdas.composableLambda(1754278627, new DownloadStateContent(visibleState, this.contentColor, this.selectedState, this.onClick, this.shape, 1), composer), backgroundModifier, this.leadingContent, this.trailingContent, this.supportingContent, contentColorState, 0.0f, 0.0f, composer, 6, 384);
        } else {
            // Skipping leaves the previous output in place without reading fractionState or
            // visibleState or rebuilding the modifier chain.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
