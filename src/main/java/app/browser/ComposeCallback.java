/*
 * Renders one of two BrowserState overlays when invoked: type 0 draws PopupOverlay with the
 * Composer, and any other type calls showUriPreview with the state alone.
 */
package app.browser;

import app.browser.ui3.BrowserScreensKt;
import i1.Composer;
import i1.b_2;
import kp.n_2;
import app.ui9.Unit;

public final class ComposeCallback implements n_2 {
    public final int type;
    public final BrowserState $this_UriPreviewOverlay;

    public ComposeCallback(BrowserState browserState, int i, int i2) {
        this.type = i2;
        this.$this_UriPreviewOverlay = browserState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast runs before the switch, so every type requires the first argument to be a
        // Composer or null.
        Composer composer = (Composer) obj;
        switch (this.type) {
            case 0:
                BrowserScreen.PopupOverlay(this.$this_UriPreviewOverlay, composer, b_2.F(1));
                break;
            default:
                BrowserScreensKt.showUriPreview(this.$this_UriPreviewOverlay);
                break;
        }
        return Unit.INSTANCE;
    }
}
