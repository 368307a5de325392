/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name "home_click_lock",
 * the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickLockEvent extends BrowserEvent {
    public static final ClickLockEvent event = new ClickLockEvent("home_click_lock", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickLockEvent);
    }

    @Override
    public final int hashCode() {
        return -697938109;
    }

    @Override
    public final String toString() {
        return "ClickLock";
    }

    public ClickLockEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
