/*
 * Contract for turning one array of stack trace elements into another.
 */
package app.trace;

public interface StackTraceFilter {

    StackTraceElement[] filter(final StackTraceElement[] export_apiInput);
}
