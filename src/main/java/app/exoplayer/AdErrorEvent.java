/*
 * Defines AD_ERROR, a BrowserEvent named vp_ad_error with tag 4 and no params, whose equality
 * treats all AdErrorEvent instances as one.
 */
package app.exoplayer;

import app.browser.BrowserEvent;

import java.util.Map;

public final class AdErrorEvent extends BrowserEvent {
    public static final AdErrorEvent AD_ERROR = new AdErrorEvent("vp_ad_error", 4, null);


    public AdErrorEvent(String name, int tag, Map params) {
        super(name, tag, params);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AdErrorEvent;
    }

    @Override
    public final int hashCode() {
        // Fixed because equals makes every instance equal, so all of them must share one hash.
        return -117985290;
    }

    @Override
    public final String toString() {
        return "AdError";
    }
}
