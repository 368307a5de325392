/*
 * Two process-wide LazyHolder fields, each backed by ServiceFactory variant 0, whose supplier
 * returns null.
 */
package app.service;

import app.ui.compose.LazyHolder;

public abstract class SharedServices {
    public static final LazyHolder primary;
    public static final LazyHolder secondary;

    static {
        primary = new LazyHolder(new ServiceFactory(0));
        secondary = new LazyHolder(new ServiceFactory(0));
    }
}
