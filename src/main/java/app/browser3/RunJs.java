package app.browser3;

public final class RunJs extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public RunJs() {
    js_ = "";
  }

  public static final int CODE_FIELD_NUMBER = 1;
  private long code_;

  public static final int JS_FIELD_NUMBER = 2;
  private String js_;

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
              "code_",
              "js_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new RunJs();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (RunJs.class) {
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
  private static final RunJs DEFAULT_INSTANCE = new RunJs();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RunJs.class, DEFAULT_INSTANCE);
  }

  /**
   * @return The code.
   */
  public final long getCode() {
    return code_;
  }

  /**
   * <code>string js = 2;</code>
   * @return The js.
   */
  public final String getJs() {
    return js_;
  }

  public static RunJs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
