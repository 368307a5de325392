/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_incognito_off", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickIncognitoOffEvent extends BrowserEvent {
    public static final ClickIncognitoOffEvent event = new ClickIncognitoOffEvent("home_click_incognito_off", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickIncognitoOffEvent);
    }

    @Override
    public final int hashCode() {
        return -504224965;
    }

    @Override
    public final String toString() {
        return "ClickIncognitoOff";
    }

    public ClickIncognitoOffEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
