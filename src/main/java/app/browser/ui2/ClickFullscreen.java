/*
 * Declares the toolbar fullscreen-click browser event as one shared instance with id 4 and the map
 * vo.w_2.f.
 */
package app.browser.ui2;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickFullscreen extends BrowserEvent {
    public static final ClickFullscreen event = new ClickFullscreen("toolbar_fullscreen_click", 4, vo.w_2.f);

    public ClickFullscreen(String eventName, int requestCode, Map lifecycleOwner) {
        super(eventName, requestCode, lifecycleOwner);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by class alone, consistent with the constant hash, so every ClickFullscreen
        // is interchangeable as a map key or set element.
        return this == other || other instanceof ClickFullscreen;
    }

    public int hashCode() {
        return -708095722;
    }

    public String toString() {
        return "ClickFullscreen";
    }
}
