/*
 * A WorkResult for failure whose output data is always WorkData.DEFAULT.
 */
package app.util;

public final class Failure extends WorkResult {
    public final WorkData outputData = WorkData.DEFAULT;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Failure.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((Failure) obj).outputData);
    }

    public final int hashCode() {
        // Mixing in the class name makes a Failure and a Success with equal data hash differently
        // unless their names happen to collide.
        return this.outputData.hashCode() + (Failure.class.getName().hashCode() * 31);
    }

    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
