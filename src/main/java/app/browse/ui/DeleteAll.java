/*
 * Declares the delete-all browser event as one shared instance named "vs_delete_all" with id 6 and
 * no extra map.
 */
package app.browse.ui;

import java.util.Map;

import app.browser.BrowserEvent;

public final class DeleteAll extends BrowserEvent {
    public static final DeleteAll event = new DeleteAll("vs_delete_all", 6, null);

    public DeleteAll(String name, int id, Map extra) {
        super(name, id, extra);
    }

    /**
     * Equality ignores name, id and extra map, so any two DeleteAll objects compare equal,
     * consistent with the fixed hash.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteAll)) return false;
        return true;
    }

    public int hashCode() {
        return 1690339583;
    }

    public String toString() {
        return "DeleteAll";
    }
}
