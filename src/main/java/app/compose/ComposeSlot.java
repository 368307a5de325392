/*
 * Draws the stored ImageVector as an icon inside a composable call that receives a Composer and an
 * Integer change mask. Every kind except 3 and 4 first asks the composer whether to run, and skips
 * to the end of the group when it should not. Kind 0 draws a tinted icon, kinds 1 and 2 an icon
 * with an empty description, and kind 5 and the default an icon with a null description. Kinds 3
 * and 4 pass their arguments to a newly built IconContents on each call.
 */
package app.compose;

import app.ui9.Unit;

import app.ui5.MaterialCard;

import app.ui.IconComposable;

import colors.ButtonColors;

import kp.n_2;

import runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composes an icon for the held image vector; the kinds differ in content description,
 * tint and whether a missing vector is allowed.
 */
public final class ComposeSlot implements n_2 {
    public final int kind;
    /**
     * This vector is passed as is to whichever icon call the kind selects.
     */
    public final ImageVector slot;

    public ComposeSlot(ImageVector imageVector, int i) {
        this.kind = i;
        this.slot = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Passes the mask's low bit and whether its two low bits differ from binary 10. A
                // mask of 2 gives (0, false), and a mask of 3 gives (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Only kind 0 supplies a tint, read from ButtonColors.iconTint; the other icon
                    // branches pass 0L.
                    long tint = ButtonColors.iconTint;
                    MaterialCard.TintedIcon(this.slot, null, null, tint, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // An empty string is passed as the description, whereas kind 5 and the default
                    // pass null.
                    IconComposable.Icon(this.slot, "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconComposable.Icon(this.slot, "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
            case 4:
                // Kinds 3 and 4 (a button's optional icon) are now app.browser.ui2.IconContents.
                return new app.browser.ui2.IconContents(this.slot, this.kind).invoke(obj, obj2);
            case 5: {
                Composer composer = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    IconComposable.Icon(this.slot, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles negative kinds and kinds 6 and above, drawing exactly as kind 5 does.
            default: {
                Composer composer = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    IconComposable.Icon(this.slot, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
