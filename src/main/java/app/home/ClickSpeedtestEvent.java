/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_speedtest", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickSpeedtestEvent extends BrowserEvent {
    public static final ClickSpeedtestEvent event = new ClickSpeedtestEvent("home_click_speedtest", 4, null);

    /**
     * All instances are equal, so hashCode returns one fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickSpeedtestEvent);
    }

    @Override
    public final int hashCode() {
        return 1435422273;
    }

    @Override
    public final String toString() {
        return "ClickSpeedtest";
    }

    public ClickSpeedtestEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
