/*
 * An f9.x_2 result printed as FAILURE (message); toString throws if throwable is null.
 */
package app.util;

public final class ErrorResult extends f9.x_2 {
    public final Throwable throwable;


    public ErrorResult(Throwable th) {
        this.throwable = th;
    }

    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ')';
    }

}
