/*
 * Declares one lookup that maps a string key to a value, with a fallback default.
 */
package app.core;

public interface PropertyResolver {

    String resolve(String key, String defaultValue);
}
