/*
 * Composes one row of a lazy list. invoke reads the row index and an int of flags, then sets
 * further bits in that int from checks on the scope item and the index. It then either composes
 * the item at that index or takes the composer's V path. kind picks the element type and the
 * composable used: tab requests, two download views, or a preview row drawn on a surface. Every
 * branch returns the same e0_2.a value.
 */
package app.browser.ui;

import app.download.ui.DownloadsScreenKt;
import app.download3.ActiveDownload;
import app.request.PreviewHolder;
import app.ui.LocalThemeColors;
import app.ui.ThemeColors;
import app.ui5.ContentLambda2;
import i1.r_2;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kp.p_2;
import uo.e0_2;
import v1.m_2;
import widgets.ErrorIcon;

public final class ItemListContent implements p_2 {
    // Selects which item type the list holds and how each item is composed.
    public final int kind;
    /**
     * Indexed directly with the incoming index, so every element must be the type its kind expects
     * or the cast throws ClassCastException.
     */
    public final List items;

    public ItemListContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object indexObj, Object composerObj, Object changedObj) {
        int kind = this.kind;
        kotlin.Unit result = e0_2.a;
        int index = ((Number) indexObj).intValue();
        List items = this.items;
        int flags = ((Number) changedObj).intValue();
        switch (kind) {
            case 0:
                i0.b_2 item = (i0.b_2) scope;
                r_2 composer = (r_2) composerObj;
                // Bits 2 and 4 are filled only when neither is already set: 4 if composer.f(item)
                // is true, else 2. Bits 16 and 32 are filled the same way from composer.d(index).
                if ((flags & 6) == 0) {
                    flags = flags | (composer.f(item) ? 4 : 2);
                }
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128, so the test is false only when 2, 16 and 128
                // are set and 1 is clear. Starting from 0 with both checks false gives 18; 18 &
                // 147 is 18, not 146, so true is passed.
                if (composer.S(flags & 1, (flags & 147) != 146)) {
                    TabRequest tab = (TabRequest) items.get(index);
                    // This b0 call is closed by the p(false) after the item is composed, so both
                    // run together or neither does.
                    composer.b0(1948133108);
                    BrowserTabsUiKt.AnimatedItemVisibility(tab, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return result;
            case 1:
                i0.b_2 item1 = (i0.b_2) scope;
                r_2 composer1 = (r_2) composerObj;
                if ((flags & 6) == 0) {
                    flags |= composer1.f(item1) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer1.d(index) ? 32 : 16;
                }
                if (composer1.S(flags & 1, (flags & 147) != 146)) {
                    PreviewHolder request = (PreviewHolder) items.get(index);
                    composer1.b0(-236160937);
                    AtomicInteger id = PreviewHolder.id;
                    // Two b0 calls are opened in this branch, so two p(false) calls follow before
                    // it returns; kind 2 keeps the same pairing.
                    composer1.b0(1533297925);
                    DownloadsScreenKt.showActiveItem(request, androidx.compose.foundation.layout.a_2.p(m_2.f, 0.0f, 0.0f, 0.0f, 12, 7), composer1, 56);
                    composer1.p(false);
                    composer1.p(false);
                } else {
                    composer1.V();
                }
                return result;
            case 2:
                i0.b_2 item2 = (i0.b_2) scope;
                r_2 composer2 = (r_2) composerObj;
                if ((flags & 6) == 0) {
                    flags |= composer2.f(item2) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer2.d(index) ? 32 : 16;
                }
                if (composer2.S(flags & 1, (flags & 147) != 146)) {
                    ActiveDownload download = (ActiveDownload) items.get(index);
                    composer2.b0(-134031824);
                    composer2.b0(-2005014206);
                    DownloadsScreenKt.showDownloadDetails(androidx.compose.foundation.layout.a_2.p(m_2.f, 0.0f, 0.0f, 0.0f, 12, 7), download, composer2, 518);
                    composer2.p(false);
                    composer2.p(false);
                } else {
                    composer2.V();
                }
                return result;
            default:
                i0.b_2 item3 = (i0.b_2) scope;
                r_2 composer3 = (r_2) composerObj;
                if ((flags & 6) == 0) {
                    flags |= composer3.f(item3) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer3.d(index) ? 32 : 16;
                }
                if (composer3.S(flags & 1, (flags & 147) != 146)) {
                    PreviewHolder request2 = (PreviewHolder) items.get(index);
                    composer3.b0(-1629976458);
                    // The row is drawn on the theme's surface color, read through composer3.j from
                    // LocalThemeColors.current. Its content is built from the request by a
                    // ContentLambda2.
                    ErrorIcon.surface(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.a, 0.0f, 6, 1), 0.0f, ((ThemeColors) composer3.j(LocalThemeColors.current)).surface, null, null, null, q1.c_2.e(-379375816, new ContentLambda2(12, request2), composer3), composer3, 58);
                    composer3.p(false);
                } else {
                    composer3.V();
                }
                return result;
        }
    }
}
