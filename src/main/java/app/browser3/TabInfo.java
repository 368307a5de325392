package app.browser3;

public final class TabInfo extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public TabInfo() {
    title_ = "";
    url_ = "";
  }

  public static final int ID_FIELD_NUMBER = 1;
  private int id_;

  public static final int TITLE_FIELD_NUMBER = 2;
  private String title_;

  public static final int URL_FIELD_NUMBER = 3;
  private String url_;

  public static final int ACTIVE_FIELD_NUMBER = 4;
  private boolean active_;

  public static final int INCOGNITO_FIELD_NUMBER = 5;
  private boolean incognito_;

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
              "title_",
              "url_",
              "active_",
              "incognito_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new TabInfo();
      }
      case 4: {
        return new TabInfoBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (TabInfo.class) {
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
  private static final TabInfo DEFAULT_INSTANCE = new TabInfo();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TabInfo.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>int32 id = 1;</code>
   * @param value The id to set.
   */
  public static void setId(TabInfo tabInfo, int value) {
    tabInfo.id_ = value;
  }

  /**
   * <code>string title = 2;</code>
   * @param value The title to set.
   */
  public static void setTitle(TabInfo tabInfo, String value) {
    value.getClass();

    tabInfo.title_ = value;
  }

  /**
   * <code>string url = 3;</code>
   * @param value The url to set.
   */
  public static void setUrl(TabInfo tabInfo, String value) {
    tabInfo.url_ = value;
  }

  /**
   * <code>bool active = 4;</code>
   * @param value The active to set.
   */
  public static void setActive(TabInfo tabInfo, boolean value) {

    tabInfo.active_ = value;
  }

  /**
   * <code>bool incognito = 5;</code>
   * @param value The incognito to set.
   */
  public static void setIncognito(TabInfo tabInfo, boolean value) {

    tabInfo.incognito_ = value;
  }

  public static TabInfoBuilder newBuilder() {
    return (TabInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
