package app.browser3;

public final class RequestId extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public RequestId() {
  }

  public static final int ID_FIELD_NUMBER = 1;
  private long id_;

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
              "id_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new RequestId();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (RequestId.class) {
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
  private static final RequestId DEFAULT_INSTANCE = new RequestId();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RequestId.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>int64 id = 1;</code>
   * @return The id.
   */
  public final long getId() {
    return id_;
  }

  public static RequestId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
