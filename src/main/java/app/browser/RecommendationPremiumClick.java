/*
 * Singleton browser event for the premium recommendation click, built with version 6 and a null
 * map.
 */
package app.browser;

import java.util.Map;

public final class RecommendationPremiumClick extends BrowserEvent {
    public static final RecommendationPremiumClick INSTANCE = new RecommendationPremiumClick("browser_recommendation_pro_click", 6, null);

    @Override // java.lang.Object
    public String toString() {
        return "RecommendationPremiumClick";
    }

    @Override
    public int hashCode() {
        return -232356049;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class equals any other, and hashCode is a constant, so equals and
        // hashCode stay consistent.
        return obj instanceof RecommendationPremiumClick;
    }

    public RecommendationPremiumClick(String str, int i, Map map) {
        super(str, i, map);
    }
}
