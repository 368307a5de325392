/*
 * Flow collector that passes each emitted value to a stored k_2 action, with the branch fixed by
 * the type given at construction.
 */
package app.feedback;

import app.ui.menu.DownloadsDestination;
import kotlinx.coroutines.flow.FlowCollector;
import java.io.File;
import kp.k_2;
import uo.e0_2;
import kotlin.coroutines.Continuation;

public final class CallbackEmitter implements FlowCollector {
    public final k_2 action;
    public final int type;

    public CallbackEmitter(int type, k_2 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int type = this.type;
        k_2 action = this.action;
        // Type 0 casts each value to File and passes it on. Any other type casts the value to
        // Boolean and passes DownloadsDestination.INSTANCE whatever the boolean is. A value of the
        // wrong class throws ClassCastException.
        switch (type) {
            case 0:
                action.invoke((File) obj);
                return e0_2.a;
            default:
                ((Boolean) obj).booleanValue();
                action.invoke(DownloadsDestination.INSTANCE);
                return e0_2.a;
        }
    }
}
