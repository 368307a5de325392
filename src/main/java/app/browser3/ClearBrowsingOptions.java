package app.browser3;

public final class ClearBrowsingOptions extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public ClearBrowsingOptions() {
  }

  public static final int INCOGNITO_FIELD_NUMBER = 1;
  private boolean incognito_;

  public static final int DELETE_TABS_FIELD_NUMBER = 2;
  private boolean deleteTabs_;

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
              "incognito_",
              "deleteTabs_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new ClearBrowsingOptions();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (ClearBrowsingOptions.class) {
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
  private static final ClearBrowsingOptions DEFAULT_INSTANCE = new ClearBrowsingOptions();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ClearBrowsingOptions.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>bool incognito = 1;</code>
   * @return The incognito.
   */
  public final boolean getIncognito() {
    return incognito_;
  }

  /**
   * <code>bool delete_tabs = 2;</code>
   * @return The deleteTabs.
   */
  public final boolean getDeleteTabs() {
    return deleteTabs_;
  }

  public static ClearBrowsingOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
