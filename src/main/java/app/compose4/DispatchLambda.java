/*
 * Holds one of two captured values plus a size. Each invoke draws either a speech indicator or an
 * arrow icon with them, using the composer it is given. The constructor that was called fixes
 * kind, and kind decides both how target is cast and which drawing call runs, so the two must stay
 * paired.
 */
package app.compose4;

import app.core2.SpeechController;
import androidx.compose.ui.graphics.vector.ImageVector;
import kp.n_2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.service.SpeechComposablesKt;
import app.ui9.Unit;
import app.widgets.UiHelpers;

public final class DispatchLambda implements n_2 {
    public final int kind;
    public final float size;
    /**
     * Holds a SpeechController when kind is 0 and an ImageVector when kind is 1. invoke casts it
     * according to kind, so a mismatch would throw ClassCastException.
     */
    public final Object target;

    public DispatchLambda(final float size, final ImageVector arrowIcon, final int flags) {
        this.kind = 1;
        this.size = size;
        this.target = arrowIcon;
    }

    public DispatchLambda(final SpeechController state, final float size, final int flags) {
        this.kind = 0;
        this.target = state;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch(this.kind) {
            case 0: {
                final SpeechController speechController = (SpeechController) this.target;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // The second argument was cast to Integer and null-checked just above. The flag
                // word handed on is the fixed value 49, not that argument.
                final int updateChangedFlags = ComposeHelpers.updateChangedFlags(49);
                SpeechComposablesKt.drawSpeechIndicator(speechController, this.size, composer, updateChangedFlags);
                break;
            }
            default: {
                final ImageVector arrowIcon = (ImageVector) this.target;
                final Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                final int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(7);
                UiHelpers.ArrowIcon(this.size, arrowIcon, composer2, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
