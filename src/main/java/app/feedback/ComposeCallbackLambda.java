/*
 * Stores the arguments of one of two composable calls and forwards them, with the composer, when
 * invoked. The constructor used sets type: the a_2 pair gives type 0, which calls
 * ComposeDialogsKt.ConfirmationDialog, and the String/k_2/p2_2 form gives type 1, which calls
 * TextFieldKt.SearchTextField. The onConfirm and onClose slots hold different classes in each
 * type.
 */
package app.feedback;

import app.remote.sync.TextFieldKt;
import i1.b_2;
import i1.p2_2;
import i1.r_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;
import uo.f_2;

public final class ComposeCallbackLambda implements n_2 {
    public final Object onClose;
    public final f_2 onConfirm;
    public final int type;
    public final int value;
    public final int flags;
    public final String text;
    public final String title;

    /**
     * Type 0: str becomes text and str2 becomes title, in the dialog's argument order.
     */
    public ComposeCallbackLambda(a_2 onConfirm, a_2 onClose, String str, String str2, int value, int flags) {
        this.type = 0;
        this.text = str;
        this.onConfirm = onConfirm;
        this.value = value;
        this.title = str2;
        this.onClose = onClose;
        this.flags = flags;
    }

    /**
     * Type 1: onConfirm holds the callback and onClose holds the p2_2 state, so invoke casts them
     * back according to type.
     */
    public ComposeCallbackLambda(String str, k_2 callback, int value, String str2, p2_2 state, int flags) {
        this.type = 1;
        this.text = str;
        this.onConfirm = callback;
        this.value = value;
        this.title = str2;
        this.onClose = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Object onClose = this.onClose;
        int flags = this.flags;
        Object onConfirm = this.onConfirm;
        String str = this.text;
        // Type 0 ORs value with 1 before b_2.F and passes flags unchanged. Type 1 does the
        // reverse: flags is ORed with 1 and value passes unchanged.
        switch (type) {
            case 0:
                a_2 clickCallback = (a_2) onConfirm;
                a_2 clickCallback2 = (a_2) onClose;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).intValue();
                ComposeDialogsKt.ConfirmationDialog(clickCallback, clickCallback2, str, this.title, composer, b_2.F(this.value | 1), flags);
                break;
            default:
                k_2 callback = (k_2) onConfirm;
                p2_2 state = (p2_2) onClose;
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).intValue();
                TextFieldKt.SearchTextField(str, callback, this.value, this.title, state, composer2, b_2.F(flags | 1));
                break;
        }
        return e0_2.a;
    }
}
