/*
 * Turns a one-argument callback and a captured Video into a no-argument action that passes the
 * Video to the callback and returns Unit.
 */
package app.browse.ui;

import app.db.entity.Video;
import kp.a_2;
import kp.k_2;
import app.ui9.Unit;

public final class InvokeAction implements a_2 {
    public final int kind;
    public final k_2 callback;
    public final Video event;

    public InvokeAction(k_2 func2, Video event, int id) {
        this.kind = id;
        this.callback = func2;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the kind value has no effect on behaviour.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.event);
                break;
                
            default:
                this.callback.invoke(this.event);
                break;
        }
        return Unit.INSTANCE;
    }
}
