/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_downloads", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickDownloadsEvent extends BrowserEvent {
    public static final ClickDownloadsEvent event = new ClickDownloadsEvent("home_click_downloads", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickDownloadsEvent);
    }

    @Override
    public final int hashCode() {
        return 94719443;
    }

    @Override
    public final String toString() {
        return "ClickDownloads";
    }

    public ClickDownloadsEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
