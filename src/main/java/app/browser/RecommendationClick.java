/*
 * Singleton browser event for the recommendation click, built with version 6 and no parameter map.
 */
package app.browser;

import java.util.Map;

public final class RecommendationClick extends BrowserEvent {
    public static final RecommendationClick INSTANCE = new RecommendationClick("browser_fs_recommendation_click", 6, null);

    @Override // java.lang.Object
    public String toString() {
        return "RecommendationClick";
    }

    @Override
    public int hashCode() {
        return 1746337162;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on the class alone, so any RecommendationClick equals INSTANCE whatever
        // its constructor arguments.
        return obj instanceof RecommendationClick;
    }

    public RecommendationClick(String str, int i, Map map) {
        super(str, i, map);
    }
}
