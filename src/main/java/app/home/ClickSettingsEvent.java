/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_settings", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickSettingsEvent extends BrowserEvent {
    public static final ClickSettingsEvent event = new ClickSettingsEvent("home_click_settings", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickSettingsEvent);
    }

    @Override
    public final int hashCode() {
        return 1949530683;
    }

    @Override
    public final String toString() {
        return "ClickSettings";
    }

    public ClickSettingsEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
