/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_history", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickHistoryEvent extends BrowserEvent {
    public static final ClickHistoryEvent event = new ClickHistoryEvent("home_click_history", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickHistoryEvent);
    }

    @Override
    public final int hashCode() {
        return 250807164;
    }

    @Override
    public final String toString() {
        return "ClickHistory";
    }

    public ClickHistoryEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
