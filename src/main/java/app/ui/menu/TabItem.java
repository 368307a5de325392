/*
 * Value type for one tab: a Destination route, an ImageVector icon and an int titleRes. Equality,
 * hashing and the text form are all derived from these three fields.
 */
package app.ui.menu;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TabItem {
    public final Destination route;
    public final ImageVector icon;
    public final int titleRes;

    public TabItem(Destination route, ImageVector imageVector, int i) {
        this.route = route;
        this.icon = imageVector;
        this.titleRes = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only when the other object is a TabItem and route, icon and titleRes all match;
        // route and icon are compared with equals, titleRes by value.
        return other instanceof TabItem 
                && route.equals(((TabItem) other).route) 
                && icon.equals(((TabItem) other).icon) 
                && titleRes == ((TabItem) other).titleRes;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because it uses the same three fields. For example, route hash 1,
        // icon hash 2 and titleRes 3 give (2 + 31) * 31 + 3 = 1026.
        return (icon.hashCode() + (route.hashCode() * 31)) * 31 + titleRes;
    }

    @Override
    public final String toString() {
        // With VideosTab as the route, the text begins TabItem(route=Videos, icon=.
        StringBuilder sb = new StringBuilder("TabItem(route=");
        sb.append(route);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", titleRes=");
        sb.append(titleRes);
        sb.append(")");
        return sb.toString();
    }
}
