/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name "home_click_news",
 * the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickNewsEvent extends BrowserEvent {
    public static final ClickNewsEvent event = new ClickNewsEvent("home_click_news", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickNewsEvent);
    }

    @Override
    public final int hashCode() {
        return -697887509;
    }

    @Override
    public final String toString() {
        return "ClickNews";
    }

    public ClickNewsEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
