package app.browser3;

public final class KeyEvent2 extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public KeyEvent2() {
  }

  public static final int KEYCODE_FIELD_NUMBER = 1;
  private int keyCode_;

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
              "keyCode_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new KeyEvent2();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (KeyEvent2.class) {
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
  private static final KeyEvent2 DEFAULT_INSTANCE = new KeyEvent2();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        KeyEvent2.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>int32 keyCode = 1;</code>
   * @return The keyCode.
   */
  public final int getKeyCode() {
    return keyCode_;
  }

  public static KeyEvent2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
