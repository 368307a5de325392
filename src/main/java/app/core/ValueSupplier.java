/*
 * Supplies one value on demand; ConfigFlag calls get to refresh its cache.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
