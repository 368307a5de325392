/*
 * Composable content for a ButtonData. Type 0 draws its text through e3_2.b with a style read from
 * the composer, and any other type draws its icon through n0_2.b.
 */
package app.feedback;

import app.ui.e3_2;
import app.ui.f3_2;
import app.ui.g3_2;
import app.ui.n0_2;
import i1.r_2;
import kp.n_2;
import uo.e0_2;

public final class ComposeContentLambda implements n_2 {
    public final ButtonData buttonData;
    public final int type;

    public ComposeContentLambda(ButtonData buttonData, int type) {
        this.type = type;
        this.buttonData = buttonData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        ButtonData buttonData = this.buttonData;
        r_2 composer = (r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both branches first call composer.S with bit 0 of the flags and whether the low two bits
        // differ from 2. If it returns false they call composer.V and draw nothing. For example, a
        // value of 2 gives S(0, false).
        switch (type) {
            case 0:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The style is field h of composer.j(g3_2.a), cast to f3_2.
                    e3_2.b(buttonData.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((f3_2) composer.j(g3_2.a)).h, composer, 0, 0, 65534);
                    break;
                } else {
                    composer.V();
                    break;
                }
            default:
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    n0_2.b(buttonData.icon, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.V();
                    break;
                }
        }
        return e0_2.a;
    }
}
