/*
 * Completes the CompletableDeferred that RequestQueue.deferredById holds for the PreviewHolder's
 * id: type 0 with false, any other type with true. If no entry exists for that id, nothing
 * happens. Both paths return e0_2.a, held here as kotlin.Unit.
 */
package app.feedback;

import app.request.PreviewHolder;
import app.request.RequestQueue;
import kotlinx.coroutines.CompletableDeferred;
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
                RequestQueue requestQueue = RequestQueue.INSTANCE;
                int id = previewHolder.getId();
                // The id is looked up on each invoke, not at construction, so an entry added after
                // this object was built is still found.
                CompletableDeferred deferred = (CompletableDeferred) RequestQueue.deferredById.get(id);
                if (deferred != null) {
                    Boolean bool = Boolean.FALSE;
                    // complete does nothing once the deferred is done, so whichever type runs
                    // first decides the result.
                    deferred.complete(bool);
                    break;
                }
                break;
            default:
                RequestQueue queue = RequestQueue.INSTANCE;
                int notificationId = previewHolder.getId();
                CompletableDeferred pending = (CompletableDeferred) RequestQueue.deferredById.get(notificationId);
                if (pending != null) {
                    Boolean value = Boolean.TRUE;
                    pending.complete(value);
                    break;
                }
                break;
        }
        return unit;
    }
}
