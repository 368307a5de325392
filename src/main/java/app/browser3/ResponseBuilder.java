/*
 * Chainable builder that fills a LogEntry's key, level, message and timestamp; each setter casts
 * the held instance to LogEntry, so the builder must be created from a LogEntry.
 */
package app.browser3;

public final class ResponseBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public ResponseBuilder(com.google.protobuf.t_2 message) {
        super(message);
    }

    public final ResponseBuilder setKey(String value) {
        // The inherited j() runs before every write, and returning this lets setters chain.
        j();
        LogEntry.setKey((LogEntry) instance, value);
        return this;
    }

    public final ResponseBuilder setLevel(LogSeverity value) {
        j();
        LogEntry.setLevel((LogEntry) instance, value);
        return this;
    }

    public final ResponseBuilder setMessage(String value) {
        j();
        LogEntry.setMessage((LogEntry) instance, value);
        return this;
    }

    public final ResponseBuilder setTimestamp(long value) {
        j();
        LogEntry.setTimestamp((LogEntry) instance, value);
        return this;
    }
}
