package app.browser3;


public final class RemoteMessage
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int APP_STATE_FIELD_NUMBER = 5;
    public static final int CONTROL_MODE_FIELD_NUMBER = 1;
    private static final RemoteMessage DEFAULT_INSTANCE;
    public static final int EVENT_FIELD_NUMBER = 8;
    public static final int INCOGNITO_MODE_FIELD_NUMBER = 11;
    public static final int KEYBOARD_STATE_FIELD_NUMBER = 2;
    public static final int LOG_FIELD_NUMBER = 7;
    public static final int MEDIA_PLAYBACK_STATE_FIELD_NUMBER = 6;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int PING_FIELD_NUMBER = 14;
    public static final int PONG_FIELD_NUMBER = 15;
    public static final int RAW_COMMAND_FIELD_NUMBER = 4;
    public static final int TABS_CHANGED_FIELD_NUMBER = 9;
    public static final int TAB_ACTIVATED_FIELD_NUMBER = 12;
    public static final int TAB_UPDATE_FIELD_NUMBER = 10;
    public static final int UDP_SERVER_INFO_FIELD_NUMBER = 3;
    public static final int VIDEO_PLAYER_ERROR_FIELD_NUMBER = 13;
    private Object messageType_;
    private int messageTypeCase_ = 0;

    static {
        RemoteMessage instance = new RemoteMessage();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RemoteMessage.class, instance);
    }

    public static void setRawCommand(RemoteMessage remoteMessage, KeyValue keyValue) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = keyValue;
        remoteMessage.messageTypeCase_ = 4;
    }

    public static void setAppState(RemoteMessage remoteMessage, ForegroundState foregroundState) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = foregroundState;
        remoteMessage.messageTypeCase_ = 5;
    }

    public static void setMediaPlaybackState(RemoteMessage remoteMessage, PlaybackStatus playbackStatus) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = playbackStatus;
        remoteMessage.messageTypeCase_ = 6;
    }

    public static void setLog(RemoteMessage remoteMessage, LogEntry logEntry) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = logEntry;
        remoteMessage.messageTypeCase_ = 7;
    }

    public static void setTabsChanged(RemoteMessage remoteMessage, TabList tabList) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = tabList;
        remoteMessage.messageTypeCase_ = 9;
    }

    public static void setTabUpdate(RemoteMessage remoteMessage, TabEvent tabEvent) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = tabEvent;
        remoteMessage.messageTypeCase_ = 10;
    }

    public static void setIncognitoMode(RemoteMessage remoteMessage, EnabledSetting enabledSetting) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = enabledSetting;
        remoteMessage.messageTypeCase_ = 11;
    }

    public static void setVideoPlayerError(RemoteMessage remoteMessage, ErrorReport errorReport) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = errorReport;
        remoteMessage.messageTypeCase_ = 13;
    }

    public static void setPong(RemoteMessage remoteMessage, TabId2 tabId2) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = tabId2;
        remoteMessage.messageTypeCase_ = 15;
    }

    public static RemoteMessageBuilder newBuilder() {
        return (RemoteMessageBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setControlMode(RemoteMessage remoteMessage, ControlModeMessage controlModeMessage) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = controlModeMessage;
        remoteMessage.messageTypeCase_ = 1;
    }

    public static void setKeyboardState(RemoteMessage remoteMessage, TextField textField) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = textField;
        remoteMessage.messageTypeCase_ = 2;
    }

    public static void setUdpServerInfo(RemoteMessage remoteMessage, ServerAddress serverAddress) {
        remoteMessage.getClass();
        remoteMessage.messageType_ = serverAddress;
        remoteMessage.messageTypeCase_ = 3;
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(
                    DEFAULT_INSTANCE,
                    "\u0000\u000f\u0001\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\b\u003c\u0000\t\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\f\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000",
                    new Object[]{
                        "messageType_",
                        "messageTypeCase_",
                        ControlModeMessage.class,
                        TextField.class,
                        ServerAddress.class,
                        KeyValue.class,
                        ForegroundState.class,
                        PlaybackStatus.class,
                        LogEntry.class,
                        LogEvent.class,
                        TabList.class,
                        TabEvent.class,
                        EnabledSetting.class,
                        TabId.class,
                        ErrorReport.class,
                        RequestId.class,
                        TabId2.class
                    }
                );
            case 3:
                return new RemoteMessage();
            case 4:
                return new RemoteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
