/*
 * Single shared BrowserEvent, kept in the static field event, carrying the name
 * "home_click_buy_premium", the value 4 and a null map.
 */
package app.home;

import app.browser.BrowserEvent;
import java.util.Map;

public final class ClickBuyPremiumEvent extends BrowserEvent {
    public static final ClickBuyPremiumEvent event = new ClickBuyPremiumEvent("home_click_buy_premium", 4, null);

    /**
     * Equality depends only on the class, and hashCode is one constant, which matches it.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickBuyPremiumEvent);
    }

    @Override
    public final int hashCode() {
        return -427213559;
    }

    @Override
    public final String toString() {
        return "ClickBuyPremium";
    }

    public ClickBuyPremiumEvent(String str, int i, Map map) {
        super(str, i, map);
    }
}
