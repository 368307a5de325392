/*
 * Stores the whole argument list of one UiHelpersKt.AnimatedButton call and replays it when
 * invoked with a Composer. Of the four captured masks, invoke refreshes the first three through
 * ComposeHelpers.updateChangedFlags, the first one after its lowest bit is set. changedBits4 goes
 * through as captured, in last position. Fields are final and assigned once in the constructor, so
 * repeated invocations hand identical values to AnimatedButton.
 */
package app.compose4;

import java.time.Duration;

import androidx.compose.ui.focus.FocusRequester;
import app.ui9.UiHelpersKt;
import app.ui9.Unit;

import graphics.ButtonStyle;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import androidx.compose.runtime.internal.ComposableLambda;

import modifier.Modifier2;

public final class ChipContent implements n_2 {
    public final Modifier2 modifier;
    public final a_2 onClick;
    public final k_2 content;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final int count;
    public final float padding;
    public final long color;
    public final Duration duration;
    public final ButtonStyle textStyle;
    public final boolean enabled;
    public final float alpha;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final float weight;
    public final long tint;
    /**
     * A FocusRequester, forwarded to AnimatedButton between tint and border.
     */
    public final FocusRequester shape;
    public final ComposableLambda border;
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;
    /**
     * Unlike changedBits1 to changedBits3, this mask never passes through updateChangedFlags.
     */
    public final int changedBits4;

    public ChipContent(Modifier2 modifier, a_2 onClick, k_2 content, float width, float height, float cornerRadius,
            int count, float padding, long color, Duration duration, ButtonStyle textStyle,
            boolean enabled, float alpha, long colorA, long colorB, long colorC, long colorD,
            float weight, long tint, FocusRequester shape, ComposableLambda border,
            int changedBits1, int changedBits2, int changedBits3, int changedBits4) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.count = count;
        this.padding = padding;
        this.color = color;
        this.duration = duration;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.alpha = alpha;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.weight = weight;
        this.tint = tint;
        this.shape = shape;
        this.border = border;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.changedBits4 = changedBits4;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // Setting the lowest bit first means a captured 8 reaches updateChangedFlags as 9;
        // changedBits2 and changedBits3 are refreshed without that bit.
        int changed = ComposeHelpers.updateChangedFlags(changedBits1 | 1);
        int changed2 = ComposeHelpers.updateChangedFlags(changedBits2);
        int changed3 = ComposeHelpers.updateChangedFlags(changedBits3);
        
        // color, colorA to colorD and tint are all longs, and width, height, cornerRadius,
        // padding, alpha and weight are all floats. Reordering any of them compiles but puts the
        // value into the wrong parameter, so keep this call aligned with AnimatedButton's
        // signature.
        UiHelpersKt.AnimatedButton(modifier, onClick, content, width, height, cornerRadius, count, padding, color, duration, textStyle, enabled, alpha, colorA, colorB, colorC, colorD, weight, tint, shape, border, composer, changed, changed2, changed3, changedBits4);
        return Unit.INSTANCE;
    }
}
