package app.feedback;

import app.ui.menu.DownloadsDestination;
import app.sharing.j_2;
import java.io.File;
import kp.k_2;
import app.ui9.e0_2;
import yo.c_2;

public final class CallbackEmitter implements j_2 {
    public final k_2 action;
    public final int type;

    public CallbackEmitter(int type, k_2 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object emit(Object obj, c_2 continuation) {
        int type = this.type;
        k_2 action = this.action;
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
