package app.browser.ui2;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickForward extends BrowserEvent {
    /**
     * One shared instance with params vo.w_2.f and id 4, matching the other toolbar click events.
     */
    public static final ClickForward event = new ClickForward("toolbar_forward_click", 4, vo.w_2.f);

    public ClickForward(String name, int id, Map params) {
        super(name, id, params);
    }

    // Equality check: Returns true if it's the same instance or same class type
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ClickForward;
    }

    /**
     * A constant hash fits the class-only equals: every ClickForward is equal, so all must hash
     * alike.
     */
    public int hashCode() {
        return -1746914486;
    }

    // Debug string representation
    public String toString() {
        return "ClickForward";
    }
}
