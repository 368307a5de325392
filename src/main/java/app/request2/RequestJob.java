/*
 * Contract for a job that starts, cancels, disposes and awaits results.
 */
package app.request2;

import core.ResultHolder;

public interface RequestJob {
    void cancel();
    Object awaitResult(ResultHolder continuation);
    void start();
    void dispose();
}
