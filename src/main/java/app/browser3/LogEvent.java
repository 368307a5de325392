package app.browser3;

import j$.util.DesugarCollections;

import java.util.Map;

public final class LogEvent extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_ = "";
    public static final int LEVEL_FIELD_NUMBER = 2;
    private int level_;
    public static final int PROPERTIES_FIELD_NUMBER = 3;
    private com.google.protobuf.MapFieldLite properties_ = com.google.protobuf.MapFieldLite.emptyMapField();
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private static final LogEvent DEFAULT_INSTANCE;

    static {
        LogEvent logEvent = new LogEvent();
        DEFAULT_INSTANCE = logEvent;
        com.google.protobuf.t_2.u(LogEvent.class, logEvent);
    }

    public static LogEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Map<String, TypedValue2> getProperties() {
        return DesugarCollections.unmodifiableMap(properties_);
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    @Override
    public final Object l(int option) {
        com.google.protobuf.z0_2 parser;
        switch (x3.e_2.c(option)) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"key_", "level_", "properties_", PropertiesEntryDefaults.propertiesEntry, "timestamp_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0001\u0208\u0002\f\u0003\u0032\u0004\u0002", objArr);
            case 3:
                return new LogEvent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (LogEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.s_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getKey() {
        return key_;
    }

    public final LogSeverity getLevel() {
        int i = level_;
        LogSeverity logLevel = LogSeverity.forNumber(i);
        if (logLevel == null) {
            logLevel = LogSeverity.UNRECOGNIZED;
        }
        return logLevel;
    }
}
