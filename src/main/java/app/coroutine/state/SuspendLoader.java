/*
 * Contract for a loader with two suspending fetches that take a Continuation, plus two plain
 * computations over long values.
 */
package app.coroutine.state;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {

    Object fetchAsync(long value, Continuation continuation);

    long computeDelay(int source, long value);

    Object fetchPair(long first, long second, Continuation continuation);

    long mixValues(long first, long second, int source);
}
