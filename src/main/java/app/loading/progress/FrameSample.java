/*
 * Mutable holder for one timestamp and its velocity.
 */
package app.loading.progress;

public final class FrameSample {
    public long timestamp;
    public float velocity;
}
