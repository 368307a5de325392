package app.feedback;

import app.request.PreviewHolder;
import app.request.RequestQueue;
import fs.p_2;
import fs.q_2;
import kp.a_2;
import uo.e0_2;

public final class VisibilityToggleLambda implements a_2 {
    public final int type;
    public final PreviewHolder notification;

    public VisibilityToggleLambda(PreviewHolder previewHolder, int type) {
        this.type = type;
        this.notification = previewHolder;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = e0_2.a;
        PreviewHolder previewHolder = this.notification;
        switch (type) {
            case 0:
                RequestQueue requestQueue = RequestQueue.instance;
                int id = previewHolder.id;
                p_2 deferred = (p_2) RequestQueue.deferredById.get(id);
                if (deferred != null) {
                    Boolean bool = Boolean.FALSE;
                    ((q_2) deferred).L(bool);
                    break;
                }
                break;
            default:
                RequestQueue queue = RequestQueue.instance;
                int notificationId = previewHolder.id;
                p_2 pending = (p_2) RequestQueue.deferredById.get(notificationId);
                if (pending != null) {
                    Boolean value = Boolean.TRUE;
                    ((q_2) pending).L(value);
                    break;
                }
                break;
        }
        return unit;
    }
}
