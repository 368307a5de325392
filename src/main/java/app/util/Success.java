/*
 * A WorkResult for success whose output data is always WorkData.DEFAULT.
 */
package app.util;

public final class Success extends WorkResult {
    public final WorkData outputData = WorkData.DEFAULT;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Success.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((Success) obj).outputData);
    }

    public final int hashCode() {
        // Mixing in the class name makes a Success and a Failure with equal data hash differently
        // unless their names happen to collide.
        return this.outputData.hashCode() + (Success.class.getName().hashCode() * 31);
    }

    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
