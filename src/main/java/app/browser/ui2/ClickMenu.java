/*
 * Declares the toolbar menu-click browser event as one shared instance with id 4 and the map
 * vo.w_2.f.
 */
package app.browser.ui2;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickMenu extends BrowserEvent {
    public static final ClickMenu event = new ClickMenu("toolbar_menu_click", 4, vo.w_2.f);

    public ClickMenu(String name, int type, Map config) {
        super(name, type, config);
    }

    @Override
    public boolean equals(Object obj) {
        // Any ClickMenu equals any other, whatever name, type or config it was built with,
        // matching the constant hash below.
        if (this == obj) return true;
        if (!(obj instanceof ClickMenu)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 149211898;
    }

    @Override
    public String toString() {
        return "ClickMenu";
    }
}
