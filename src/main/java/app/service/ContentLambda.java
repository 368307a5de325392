/*
 * Recompose callback that reruns ContentHost.renderContent with the stored callback, taking the
 * Composer from the first argument. Either variant ignores the second argument's value and passes
 * computeKey(7) as the flags, then returns Unit.
 */
package app.service;

import app.ui9.Unit;
import app.lambdas.ClickCallback;
import kp.n_2;
import app.ui.compose.ComposeHelpers;
import app.ui.compose.Composer;

public final class ContentLambda implements n_2 {

    /**
     * Selected by ContentHost: 0 when no channel was present, 1 after a normal pass.
     */
    public final int variant;
    public final ContentHost host;
    public final ClickCallback content;

    public ContentLambda(ContentHost contentHost, ClickCallback clickCallback, int changed, int variant) {
        this.variant = variant;
        this.host = contentHost;
        this.content = clickCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // The flags are computed afresh from computeKey(7) instead of reusing the ones
                // captured at construction.
                final int key = ComposeHelpers.computeKey(7);
                this.host.renderContent(this.content, composer, key);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                final int key2 = ComposeHelpers.computeKey(7);
                this.host.renderContent(this.content, composer2, key2);
                return Unit.INSTANCE;
            }
        }
    }
}
