/*
 * Stores one named configuration value with a default and an optional ValueSupplier, and resolves
 * it through getValue. An explicit non-null argument always wins. Without ApiState.instance the
 * default is returned. On the main thread the cached value is returned without calling any
 * supplier. Elsewhere every flag in ConsentException.allFlags has its cache refreshed, and this
 * flag's supplier is then called directly. refreshLock is static, so all flags share it for cache
 * writes and main-thread reads.
 */
package app.core;

import app.database.SubtitleDecoderFactoryImpl;

import java.util.List;

/** Configuration flag with a default value, an optional supplier and a cached value. */
public final class ConfigFlag {
    public final Object defaultValue;
    public final String name;
    public final ValueSupplier supplier;

    public volatile Object cachedValue;
    public static final Object refreshLock = new Object();
    public final Object lock;

    public ConfigFlag(final String name, final Object defaultValue, final ValueSupplier supplier) {
        this.lock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public Object getValue(final Object o) {
        synchronized (this.lock) {}
        if (o != null) {
            return o;
        }
        if (ApiState.instance == null) {
            return this.defaultValue;
        }
        synchronized (refreshLock) {
            if (SubtitleDecoderFactoryImpl.isMainThread()) {
                // A null cache, whether never filled or filled with null, falls back to the
                // default.
                return (this.cachedValue == null) ? this.defaultValue : this.cachedValue;
            }
        }
        // Refreshes the cached value of every flag from its supplier.
        try {
            final List<ConfigFlag> flags = (List<ConfigFlag>) ConsentException.allFlags;
            for (final ConfigFlag configFlag2 : flags) {
                if (SubtitleDecoderFactoryImpl.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    if (configFlag2.supplier != null) {
                        value = configFlag2.supplier.get();
                    }
                }
                catch (final IllegalStateException ex) {}
                // If a supplier throws IllegalStateException, null is cached, so later main-thread
                // reads of that flag return its default.
                synchronized (refreshLock) {
                    configFlag2.cachedValue = value;
                }
            }
        }
        catch (final SecurityException ex2) {}
        // The result comes from a fresh supplier call, not from the cache that was just filled, so
        // the supplier runs twice on this path.
        if (this.supplier != null) {
            try {
                return this.supplier.get();
            }
            catch (final SecurityException ex3) {}
            catch (final IllegalStateException ex4) {}
        }
        return this.defaultValue;
    }

}
