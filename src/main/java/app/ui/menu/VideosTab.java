/*
 * Singleton Destination for the Videos tab; its equality depends on type alone and its text form
 * is Videos.
 */
package app.ui.menu;

public final class VideosTab extends Destination {
    public static final VideosTab INSTANCE = new VideosTab();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof VideosTab;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, consistent with equals because any two VideosTab values are equal.
        return 1555460923;
    }

    @Override
    public final String toString() {
        return "Videos";
    }
}
