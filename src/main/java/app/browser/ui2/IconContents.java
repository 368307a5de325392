package app.browser.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.IconComposable;
import app.ui9.Unit;
import kp.n_2;
import runtime.Composer;

/**
 * A button's leading (kind 3) or trailing (kind 4) icon: the held vector with no content
 * description, or nothing when there is none.
 * (Kinds 3 and 4 of the R8-merged app.compose.ComposeSlot, moved into their own class; the hub hands
 * them on.)
 */
public final class IconContents implements n_2 {
    public final int kind;
    public final ImageVector slot;

    public IconContents(ImageVector imageVector, int i) {
        this.kind = i;
        this.slot = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 3: {
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Only kinds 3 and 4 accept a null vector. Each branch opens its own replace
                    // group with a distinct key and closes it with end(false), so the group
                    // structure stays balanced on both paths.
                    final ImageVector imageVector = this.slot;
                    if (imageVector == null) {
                        composer.startReplaceGroup(-1527247766);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1527247765);
                        IconComposable.Icon(imageVector, null, null, 0L, composer, 48, 12);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ImageVector imageVector = this.slot;
                    if (imageVector == null) {
                        composer.startReplaceGroup(1071697163);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1071697164);
                        IconComposable.Icon(imageVector, null, null, 0L, composer, 48, 12);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
