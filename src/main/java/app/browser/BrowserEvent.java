/*
 * Abstract base for browser events that passes the name, parameter version and map straight to
 * EventBase.
 */
package app.browser;

import java.util.Map;

import app.events.EventBase;

public abstract class BrowserEvent extends EventBase {
    public BrowserEvent(String str, int paramVersion, Map map) {
        super(str, paramVersion, map);
    }
}
