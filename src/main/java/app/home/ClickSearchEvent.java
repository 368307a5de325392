/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_search", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickSearchEvent extends BrowserEvent {
    public static final ClickSearchEvent event = new ClickSearchEvent("home_click_search", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickSearchEvent);
    }

    @Override
    public final int hashCode() {
        return -512505408;
    }

    @Override
    public final String toString() {
        return "ClickSearch";
    }

    public ClickSearchEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
