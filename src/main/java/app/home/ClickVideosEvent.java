/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_videos", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickVideosEvent extends BrowserEvent {
    public static final ClickVideosEvent event = new ClickVideosEvent("home_click_videos", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickVideosEvent);
    }

    @Override
    public final int hashCode() {
        return -422846608;
    }

    @Override
    public final String toString() {
        return "ClickVideos";
    }

    public ClickVideosEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
