/*
 * Exposes Dispatcher.DEFAULT as a shared constant; reading Dispatchers.INSTANCE first forces that
 * class to initialize before the assignment.
 */
package app.ui.text;

import kotlinx.coroutines.Dispatchers;


import dispatchers.core.TaskDispatcher;

import dispatchers.shared.Dispatcher;

public abstract class SharedDispatchers {
    public static final TaskDispatcher dispatcher;

    static {
        Dispatchers defaults = Dispatchers.INSTANCE;
        dispatcher = Dispatcher.DEFAULT;
    }
}
