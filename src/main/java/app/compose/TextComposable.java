package app.compose;

import app.ui9.Unit;

import app.ui.IconComposable;

import kp.n_2;

import runtime.ComposeHelpers;
import runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composes the held image vector with a fixed text: kind 0 as a settings heading
 * (SettingsComponents.showHeading), kind 1 as an icon with that text as description
 * (IconComposable.Icon).
 */
public final class TextComposable implements n_2 {
    public final int kind;
    public final ImageVector state;
    public final String label;

    /**
     * Fixes kind 1, the icon branch.
     */
    public TextComposable(ImageVector imageVector, String str) {
        this.kind = 1;
        this.state = imageVector;
        this.label = str;
    }

    // The int parameter only tells this overload apart; the kind is always 0.
    public TextComposable(ImageVector imageVector, String str, int i) {
        this.kind = 0;
        this.state = imageVector;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            // Kind 0 never checks for skipping and ignores the incoming changed value, always
            // passing updateChangedFlags(1).
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsComponents.showHeading(this.state, this.label, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Kind 1 may skip, using the same low-bit test as the other composable wrappers.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The label becomes the icon's content description.
                    IconComposable.Icon(this.state, this.label, null, 0L, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
