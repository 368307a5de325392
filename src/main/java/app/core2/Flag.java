/*
 * Mutable holder for a single boolean that starts out false.
 */
package app.core2;

public final class Flag {
   public boolean enabled;
}
