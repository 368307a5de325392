package app.browser3;

public final class UrlMessage extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public UrlMessage() {
    url_ = "";
  }

  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <code>string url = 1;</code>
   * @param value The url to set.
   */
  public static void setUrl(UrlMessage message,
      String value) {
    value.getClass();

    message.url_ = value;
  }

  public static SearchRequestBuilder newBuilder() {
    return (SearchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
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
              "url_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new UrlMessage();
      }
      case 4: {
        return new SearchRequestBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (UrlMessage.class) {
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
  private static final UrlMessage DEFAULT_INSTANCE = new UrlMessage();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UrlMessage.class, DEFAULT_INSTANCE);
  }

}
