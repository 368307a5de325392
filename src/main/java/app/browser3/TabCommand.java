package app.browser3;

public final class TabCommand extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public TabCommand() {
  }
  private int actionCase_ = 0;
  private Object action_;

  public enum ActionCase {
    SIMPLE,
    LOAD,
    RUN_JS,
    INJECT_START_SCRIPT,
    ACTION_NOT_SET,
  }

  /**
   * @return the set action, ACTION_NOT_SET when no action is set, null for an unknown case.
   */
  public final ActionCase getActionCase() {
    int actionCase_ = this.actionCase_;
    if (actionCase_ != 0) {
      if (actionCase_ != 2) {
        if (actionCase_ != 3) {
          if (actionCase_ != 4) {
            if (actionCase_ != 5) {
              return null;
            }
            return ActionCase.INJECT_START_SCRIPT;
          }
          return ActionCase.RUN_JS;
        }
        return ActionCase.LOAD;
      }
      return ActionCase.SIMPLE;
    }
    return ActionCase.ACTION_NOT_SET;
  }

  public static final int TABID_FIELD_NUMBER = 1;
  private int tabId_;

  public static final int SIMPLE_FIELD_NUMBER = 2;

  public static final int LOAD_FIELD_NUMBER = 3;

  public static final int RUN_JS_FIELD_NUMBER = 4;

  public static final int INJECT_START_SCRIPT_FIELD_NUMBER = 5;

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
              "action_",
              "actionCase_",
              "tabId_",
              QueryRequest.class,
              RunJs.class,
              UserScript.class,
            };
            String info =
                "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u003f\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new TabCommand();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (TabCommand.class) {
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
  private static final TabCommand DEFAULT_INSTANCE = new TabCommand();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TabCommand.class, DEFAULT_INSTANCE);
  }

  /**
   * <code>int32 tabId = 1;</code>
   * @return The tabId.
   */
  public final int getTabId() {
    return tabId_;
  }

  /**
   * @return The simple command, UNRECOGNIZED for an unknown number.
   */
  public final TabCommand2 getSimple() {
    if (actionCase_ == 2) {
      TabCommand2 result;
      switch ((Integer) action_) {
        case 0:
          result = TabCommand2.TAB_SIMPLE_COMMAND_UNSPECIFIED;
          break;
        case 1:
          result = TabCommand2.RELOAD;
          break;
        case 2:
          result = TabCommand2.STOP;
          break;
        case 3:
          result = TabCommand2.GO_BACK;
          break;
        case 4:
          result = TabCommand2.GO_FORWARD;
          break;
        case 5:
          result = TabCommand2.ENTER_FULLSCREEN;
          break;
        case 6:
          result = TabCommand2.LEAVE_FULLSCREEN;
          break;
        case 7:
          result = TabCommand2.SET_ACTIVE;
          break;
        case 8:
          result = TabCommand2.CLOSE;
          break;
        case 9:
          result = TabCommand2.ZOOM_IN;
          break;
        case 10:
          result = TabCommand2.ZOOM_OUT;
          break;
        case 11:
          result = TabCommand2.SET_DESKTOP_VIEWPORT;
          break;
        case 12:
          result = TabCommand2.SET_MOBILE_VIEWPORT;
          break;
        case 13:
          result = TabCommand2.EXTRACT_VIDEO_RECOMMENDATIONS;
          break;
        case 14:
          result = TabCommand2.REQUEST_VIDEOS_FOUND;
          break;
        default:
          result = null;
          break;
      }
      return result == null ? TabCommand2.UNRECOGNIZED : result;
    }
    return TabCommand2.TAB_SIMPLE_COMMAND_UNSPECIFIED;
  }

  /**
   * @return The load.
   */
  public final QueryRequest getLoad() {
    if (actionCase_ == 3) {
       return (QueryRequest) action_;
    }
    return QueryRequest.getDefaultInstance();
  }

  /**
   * @return The runJs.
   */
  public final RunJs getRunJs() {
    if (actionCase_ == 4) {
       return (RunJs) action_;
    }
    return RunJs.getDefaultInstance();
  }

  /**
   * @return The injectStartScript.
   */
  public final UserScript getInjectStartScript() {
    if (actionCase_ == 5) {
       return (UserScript) action_;
    }
    return UserScript.getDefaultInstance();
  }

  public static TabCommand getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
