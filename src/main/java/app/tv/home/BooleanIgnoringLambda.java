/*
 * A one-argument callback that unboxes a Boolean and returns Unit without acting on it. The two
 * shared instances behave identically.
 */
package app.tv.home;

import app.ui9.Unit;
import kp.k_2;

public final class BooleanIgnoringLambda implements k_2 {
    public static final BooleanIgnoringLambda NO_OP_FIRST = new BooleanIgnoringLambda(0);
    /**
     * BookmarkItemContent remembers this instance as the change callback of its history cards.
     */
    public static final BooleanIgnoringLambda NO_OP_SECOND = new BooleanIgnoringLambda(1);
    public final int kind;

    public BooleanIgnoringLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is not a Boolean, and unboxing throws on null.
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;

            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;

        }
    }
}
