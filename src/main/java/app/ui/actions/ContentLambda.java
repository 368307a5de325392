package app.ui.actions;

import app.ui.IconComposable;

import kotlin.Unit;

import kp.n_2;

import com.google.ads.interactivemedia.v3.impl.ResourcePainters;

import composition.ComposeSession;

/**
 * kind is handed to ResourcePainters.load to choose the painter.
 */
public final class ContentLambda implements n_2 {

    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        int changed = (Integer) changedValue;
        // When the low two bits of changed equal 2, the second argument is false. If shouldRun
        // declines, the group is skipped and nothing is drawn.
        if (composerInstance.shouldRun(changed & 1, (changed & 3) != 2)) {
            IconComposable.PainterIcon(ResourcePainters.load(kind, composerInstance, 0), null, null, 0L, composerInstance, 48, 12);
        } else {
            composerInstance.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
