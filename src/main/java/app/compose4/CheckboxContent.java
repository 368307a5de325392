/*
 * Replays one AdUiHelpers.ModalDialogWithPadding call: invoke passes the stored onClick, label,
 * alpha and shape with the given Composer and a refreshed mask, and returns Unit.INSTANCE.
 */
package app.compose4;

import app.ui10.AdUiHelpers;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.a_2;
import kp.n_2;

import androidx.compose.runtime.internal.ComposableLambda;

import remotecontrol.LabelText;

public final class CheckboxContent implements n_2 {
    public final a_2 onClick;
    public final LabelText label;
    public final float alpha;
    public final ComposableLambda shape;
    public final int changedBits;

    public CheckboxContent(a_2 onClick, LabelText label, float alpha, ComposableLambda shape, int changedBits) {
        this.onClick = onClick;
        this.label = label;
        this.alpha = alpha;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // The lowest bit is forced on first, so a captured mask of 4 reaches updateChangedFlags as
        // 5.
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        AdUiHelpers.ModalDialogWithPadding(onClick, label, alpha, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
