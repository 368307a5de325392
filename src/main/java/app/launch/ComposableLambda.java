/*
 * Adapts two composable calls to the two-argument n_2 shape. Kind 0 calls
 * AppUiHelpers.HandleBackPress with the stored n_2 and flag. Any other kind calls
 * ScreenComposables.AdBlockSwitchDialog with the stored WhitelistManager. Both receive the
 * Composer from the first argument.
 */
package app.launch;

import app.ui4.AppUiHelpers;

import runtime.ComposeHelpers;
import runtime.Composer;

import app.ui9.Unit;

import app.ui.content2.ScreenComposables;

import kp.n_2;

import app.adblock.WhitelistManager;

public final class ComposableLambda implements n_2 {
    public final boolean flag;
    public final int kind;
    public final int mask;
    public final Object target;

    public ComposableLambda(int mask, int kind, Object obj, boolean flag) {
        this.kind = kind; this.flag = flag; this.target = obj; this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0: {
                n_2 fn = (n_2) target;
                obj1 = (Composer) obj1;
                obj2 = (Integer) obj2;
                obj2.getClass();
                // The incoming Integer is only null-checked. The flags passed on come from the
                // stored mask with bit 0 forced on; for example, mask 6 becomes 7 before
                // ComposeHelpers.updateChangedFlags.
                int updated = ComposeHelpers.updateChangedFlags(mask | 1);
                AppUiHelpers.HandleBackPress(flag, fn, (Composer) obj1, updated);
                break;
            }
            default: {
                WhitelistManager wm = (WhitelistManager) target;
                obj1 = (Composer) obj1;
                obj2 = (Integer) obj2;
                obj2.getClass();
                int updated = ComposeHelpers.updateChangedFlags(mask | 1);
                ScreenComposables.AdBlockSwitchDialog(flag, wm, (Composer) obj1, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
