/*
 * Declares the open-click browser event as one shared instance named "vs_open_click" with id 6 and
 * no property map.
 */
package app.browse.ui;

import java.util.Map;

import app.browser.BrowserEvent;

public final class VideoClick extends BrowserEvent {
    public static final VideoClick event = new VideoClick("vs_open_click", 6, null);

    public VideoClick(String label, int page, Map properties) {
        super(label, page, properties);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality depends on class alone, matching the fixed hash, so instances built with
        // different labels or pages still compare equal.
        return other instanceof VideoClick;
    }

    public int hashCode() {
        return 1747912164;
    }

    public String toString() {
        return "VideoClick";
    }
}
