/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_incognito_on", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickIncognitoOnEvent extends BrowserEvent {
    public static final ClickIncognitoOnEvent event = new ClickIncognitoOnEvent("home_click_incognito_on", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickIncognitoOnEvent);
    }

    @Override
    public final int hashCode() {
        return -293359981;
    }

    @Override
    public final String toString() {
        return "ClickIncognitoOn";
    }

    public ClickIncognitoOnEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
