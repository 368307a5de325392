/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_open_tab", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickOpenTabEvent extends BrowserEvent {
    public static final ClickOpenTabEvent event = new ClickOpenTabEvent("home_click_open_tab", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickOpenTabEvent);
    }

    @Override
    public final int hashCode() {
        return -1939332141;
    }

    @Override
    public final String toString() {
        return "ClickOpenTab";
    }

    public ClickOpenTabEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
