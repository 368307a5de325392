/*
 * Callback that receives an event's source, name and Bundle payload.
 */
package app.core;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String source, String name, Bundle data);
}
