package app.browser;

import app.browser.ui.BrowserTabsUiKt;
import app.browser.ui3.BrowserScreensKt;
import app.webview2.WebTab;
import i1.Composer;
import kp.n_2;
import app.ui9.Unit;

public final class ScrollActions implements n_2 {
    public final int type;
    public final WebTab $webView;

    public ScrollActions(WebTab webTab, int i) {
        this.type = i;
        this.$webView = webTab;
    }

    /**
     * The middle int is ignored; only i2 becomes the type.
     */
    public ScrollActions(WebTab webTab, int i, int i2) {
        this.type = i2;
        this.$webView = webTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                // Type 0 and every value above 4 scroll by the given x and y.
                int x = (Integer) obj;
                int y = (Integer) obj2;
                this.$webView.scrollBy(x, y);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // The rendering types only cast obj to the Composer (the Kotlin composables find
                // it themselves), and obj2 is unused.
                BrowserTabsUiKt.TabCrashedPage(this.$webView);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                BrowserScreensKt.showPermissionRequest(this.$webView);
                break;
            }
            case 3: {
                boolean z = (Boolean) obj;
                // Scrolls by -50 vertically only when the flag is true; type 4 uses +50, the
                // opposite direction.
                if (z) {
                    this.$webView.scrollBy(0, -50);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                boolean z = (Boolean) obj;
                if (z) {
                    this.$webView.scrollBy(0, 50);
                }
                return Unit.INSTANCE;
            }
            default: {
                int x = (Integer) obj;
                int y = (Integer) obj2;
                this.$webView.scrollBy(x, y);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
