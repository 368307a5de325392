/*
 * Replays one SwitchComposable.switchButton call with the stored modifier, the boolean onClick,
 * content and enabled, passing the given Composer and a mask refreshed from the constant 391.
 */
package app.compose4;

import app.ui9.SwitchComposable;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.k_2;
import kp.n_2;

import modifier.Modifier2;

public final class SwitchContent implements n_2 {
    public final Modifier2 modifier;
    /**
     * A boolean, handed to switchButton as its second argument.
     */
    public final boolean onClick;
    public final k_2 content;
    public final boolean enabled;

    public SwitchContent(Modifier2 modifier, boolean onClick, k_2 content, boolean enabled, int changedBits) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        int changed;
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        changed = ComposeHelpers.updateChangedFlags(391);
        
        SwitchComposable.switchButton(this.modifier, this.onClick, this.content, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
