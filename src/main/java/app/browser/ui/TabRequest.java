/*
 * Value record for a tab's URL request, with field-by-field equality, hashing and a readable
 * string form. initialized is the only mutable field and starts false.
 */
package app.browser.ui;

import app.util2.StringBuilders;
import i1.i1_2;
import app.util.HashUtil;

public final class TabRequest {
    public final long requestedAt;
    public final String url;
    public final int tabId;
    public final i1_2 visible;
    /**
     * Part of both equals and hashCode, so setting it changes both for an existing instance.
     */
    public boolean initialized;

    public TabRequest(int tabId, String url, long requestedAt, i1_2 visible) {
        this.tabId = tabId;
        this.url = url;
        this.requestedAt = requestedAt;
        this.visible = visible;
        this.initialized = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabRequest)) {
            return false;
        }
        TabRequest tabRequest = (TabRequest) obj;
        return this.tabId == tabRequest.tabId && this.url.equals(tabRequest.url) && this.requestedAt == tabRequest.requestedAt && this.visible.equals(tabRequest.visible) && this.initialized == tabRequest.initialized;
    }

    @Override
    public final int hashCode() {
        int h = HashUtil.lengthHash(this.tabId * 31, 31, url);
        long requestedAt = this.requestedAt;
        // Folds the long the way Long.hashCode does: for requestedAt 0x100000002, the high word 1
        // XORs with the low word 2 to give 3. The boolean adds 1231 for true and 1237 for false,
        // the values Boolean.hashCode uses.
        return (this.visible.hashCode() + (((int) ((requestedAt >>> 32) ^ requestedAt)) + h) * 31) * 31 + (this.initialized ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // buildStringBuilder receives the id, the url and the labels up to requestedAt=; the
        // remaining values are appended after it in order.
        StringBuilder sb = StringBuilders.buildStringBuilder(this.tabId, "TabRequest(id=", ", url=", this.url, ", requestedAt=");
        sb.append(this.requestedAt);
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(", initialized=");
        sb.append(this.initialized);
        sb.append(")");
        return sb.toString();
    }
}
