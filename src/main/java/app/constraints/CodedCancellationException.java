/*
 * A CancellationException that carries an integer code, set once at construction, for whoever
 * catches it.
 */
package app.constraints;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {

    public final int code;

    public CodedCancellationException(int code) {
        this.code = code;
    }
}
