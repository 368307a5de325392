/*
 * Anything that can produce an InstantValue through toInstant().
 */
package app.time;

public interface InstantProvider {
    InstantValue toInstant();
}
