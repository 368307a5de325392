/*
 * Mutable holder for a Window; the field stays null until it is assigned.
 */
package app.remote.dispatch;

import android.view.Window;

public final class WindowHolder {
    public Window window;
}
