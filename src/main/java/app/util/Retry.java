/*
 * A WorkResult for retry with no data; all instances are equal and share the class-name hash.
 */
package app.util;

public final class Retry extends WorkResult {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass();
    }

    public final int hashCode() {
        return Retry.class.getName().hashCode();
    }

    public final String toString() {
        return "Retry";
    }
}
