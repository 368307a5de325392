/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_bookmarks", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickBookmarksEvent extends BrowserEvent {
    public static final ClickBookmarksEvent event = new ClickBookmarksEvent("home_click_bookmarks", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickBookmarksEvent);
    }

    @Override
    public final int hashCode() {
        return 819201765;
    }

    @Override
    public final String toString() {
        return "ClickBookmarks";
    }

    public ClickBookmarksEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
