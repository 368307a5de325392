/*
 * Holds one process-wide ComposeCache, built from ConfigEntry(14) when the class initializes.
 */
package app.launch;

import data.ConfigEntry;

import runtime.ComposeCache;

public abstract class SharedConstants {
    public static final ComposeCache SHARED_CONFIG = new ComposeCache(new ConfigEntry(14));
}
