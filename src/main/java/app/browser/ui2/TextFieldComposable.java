/*
 * Replays one of two composables with the same nine arguments. The constructor with text first
 * sets kind 0, and invoke calls BrowserToolbarKt.IconTextButton; the constructor with modifier
 * first sets kind 1, and invoke calls OptionItems.OptionItem. Which constructor the caller uses is
 * therefore what selects the composable, not any argument value.
 */
package app.browser.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    /**
     * Both style fields share the type i2.f_2, so swapping colors and labelStyle in a constructor
     * call still compiles.
     */
    public final i2.f_2 labelStyle;
    public final i2.f_2 colors;
    public final v1.p_2 modifier;
    public final int kind;

    public final boolean enabled;
    public final Function0 onAction;
    public final int changedFlags;
    public final int changedFlags2;
    public final String text;

    /**
     * Text-first parameter order sets kind 0, the IconTextButton branch.
     */
    public TextFieldComposable(String text, v1.p_2 modifier, i2.f_2 colors, i2.f_2 labelStyle, boolean enabled, Function0 onAction, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.colors = colors;
        this.labelStyle = labelStyle;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Modifier-first order with enabled second sets kind 1, the OptionItem branch; the stored
     * fields are the same as in the other constructor.
     */
    public TextFieldComposable(v1.p_2 modifier, boolean enabled, String text, i2.f_2 colors, i2.f_2 labelStyle, Function0 onAction, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.colors = colors;
        this.labelStyle = labelStyle;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) obj;
                // Argument order differs from both constructors: the two flag words come first and
                // modifier and enabled last. Only changedFlags gets its low bit set and goes
                // through F; changedFlags2 is passed raw.
                BrowserToolbarKt.IconTextButton(i1.b_2.F(this.changedFlags | 1), this.changedFlags2, composer, this.colors, this.labelStyle, this.text, this.onAction, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                i1.r_2 composer = (i1.r_2) obj;
                options.OptionItems.OptionItem(i1.b_2.F(this.changedFlags | 1), this.changedFlags2, composer, this.colors, this.labelStyle, this.text, this.onAction, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
