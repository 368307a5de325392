package app.browser3;

public final class LogEntry extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public LogEntry() {
    key_ = "";
    message_ = "";
  }

  public static final int KEY_FIELD_NUMBER = 1;
  private String key_;
  /**
   * <code>string key = 1;</code>
   * @param value The key to set.
   */
  public static void setKey(LogEntry entry,
      String value) {
    value.getClass();

    entry.key_ = value;
  }

  public static final int LEVEL_FIELD_NUMBER = 2;
  private int level_;
  /**
   * @param value The level to set.
   */
  public static void setLevel(LogEntry entry, LogSeverity value) {
    entry.level_ = value.getNumber();
  }

  public static final int MESSAGE_FIELD_NUMBER = 3;
  private String message_;
  /**
   * <code>string message = 3;</code>
   * @param value The message to set.
   */
  public static void setMessage(LogEntry entry,
      String value) {
    value.getClass();

    entry.message_ = value;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 4;
  private long timestamp_;
  /**
   * <code>int64 timestamp = 4;</code>
   * @param value The timestamp to set.
   */
  public static void setTimestamp(LogEntry entry, long value) {

    entry.timestamp_ = value;
  }

  // Generated-message operations, selected by the operation's ordinal.
  @Override
  public final Object l(int method) {
    switch (x3.e_2.c(method)) {
      case 0: {
        return (byte) 1;
      }
      case 1:
        return null;
      case 2:
          {
            Object[] objects = new Object[] {
              "key_",
              "level_",
              "message_",
              "timestamp_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004\u0002";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new LogEntry();
      }
      case 4: {
        return new ResponseBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (LogEntry.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static volatile com.google.protobuf.Parser PARSER;
  private static final LogEntry DEFAULT_INSTANCE = new LogEntry();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LogEntry.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>string key = 1;</code>
   * @return The key.
   */
  public final String getKey() {
    return key_;
  }

  /**
   * @return The level, or UNRECOGNIZED for an unknown number.
   */
  public final LogSeverity getLevel() {
    LogSeverity result = LogSeverity.forNumber(level_);
    return result == null ? LogSeverity.UNRECOGNIZED : result;
  }

  /**
   * <code>string message = 3;</code>
   * @return The message.
   */
  public final String getMessage() {
    return message_;
  }

  /**
   * <code>int64 timestamp = 4;</code>
   * @return The timestamp.
   */
  public final long getTimestamp() {
    return timestamp_;
  }

  public static ResponseBuilder newBuilder() {
    return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LogEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
