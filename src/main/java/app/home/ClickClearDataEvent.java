/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_clear_data", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickClearDataEvent extends BrowserEvent {
    public static final ClickClearDataEvent event = new ClickClearDataEvent("home_click_clear_data", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickClearDataEvent);
    }

    @Override
    public final int hashCode() {
        return 1805594751;
    }

    @Override
    public final String toString() {
        return "ClickClearData";
    }

    public ClickClearDataEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
