/*
 * Captures every argument of one ComposeUtilsKt.clickableSurface call so the call can be replayed
 * later against a Composer. The constructor only copies its arguments into final fields. invoke
 * casts its first argument to Composer, refreshes the three change masks through
 * ComposeHelpers.updateChangedFlags, and hands them to clickableSurface together with the
 * untouched defaultBits and all stored values. Nothing is mutated, so the same instance can be
 * invoked repeatedly and each call returns Unit.INSTANCE.
 */
package app.compose4;

import app.ui9.ComposeUtilsKt;
import app.ui9.Unit;

import graphics.ButtonStyle;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.k_2;
import kp.a_2;
import kp.o_2;
import kp.n_2;

import modifier.Modifier2;

public final class ButtonContent implements n_2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final k_2 content;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final boolean flag;
    public final float elevation;
    public final long backgroundColor;
    public final long contentColor;
    public final ButtonStyle textStyle;
    public final long borderColor;
    public final long focusColor;
    public final long pressedColor;
    public final long hoverColor;
    public final long disabledColor;
    public final long rippleColor;
    public final o_2 interactionSource;
    /**
     * First of three change masks for clickableSurface's parameter groups; none of them is read
     * before invoke.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    /**
     * Forwarded to clickableSurface exactly as captured, without a pass through
     * updateChangedFlags.
     */
    public final int defaultBits;

    public ButtonContent(Modifier2 modifier, boolean enabled, a_2 onClick, a_2 onLongClick,
            k_2 content, float width, float height, float cornerRadius, boolean flag, float elevation,
            long backgroundColor, long contentColor, ButtonStyle textStyle, long borderColor, long focusColor,
            long pressedColor, long hoverColor, long disabledColor, long rippleColor,
            o_2 interactionSource, int changedBits, int changedBits2, int changedBits3,
            int defaultBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.flag = flag;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.borderColor = borderColor;
        this.focusColor = focusColor;
        this.pressedColor = pressedColor;
        this.hoverColor = hoverColor;
        this.disabledColor = disabledColor;
        this.rippleColor = rippleColor;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // ORing 1 sets the lowest bit even in an empty mask before the refresh: 0 becomes 1, 6
        // becomes 7 and 7 stays 7.
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        int changed2 = ComposeHelpers.updateChangedFlags(changedBits2);
        int changed3 = ComposeHelpers.updateChangedFlags(changedBits3);
        
        // The call is purely positional. The composer goes between interactionSource and the
        // masks, and many neighbours share a type (eight long colors, four floats), so a swapped
        // pair would still compile yet feed the wrong value to clickableSurface.
        ComposeUtilsKt.clickableSurface(modifier, this.enabled, onClick, onLongClick, content, width, height, cornerRadius, flag, elevation, backgroundColor, contentColor, textStyle, borderColor, focusColor, pressedColor, hoverColor, disabledColor, rippleColor, interactionSource, composer, changed, changed2, changed3, defaultBits);
        return Unit.INSTANCE;
    }
}
