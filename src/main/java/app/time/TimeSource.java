/*
 * Something that can capture the current time as a TimeMark.
 */
package app.time;

public interface TimeSource {
    TimeMark markNow();
}
