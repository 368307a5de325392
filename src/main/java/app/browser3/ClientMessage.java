package app.browser3;

public final class ClientMessage extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int CURSOR_CLICK_FIELD_NUMBER = 4;
    public static final int CURSOR_DRAG_FIELD_NUMBER = 3;
    public static final int CURSOR_MOVE_FIELD_NUMBER = 1;
    public static final int CURSOR_SCROLL_FIELD_NUMBER = 2;
    public static final int EVENT_FIELD_NUMBER = 15;
    public static final int KEYBOARD_ACTION_FIELD_NUMBER = 7;
    public static final int KEYBOARD_INPUT_FIELD_NUMBER = 6;
    public static final int KEY_EVENT_FIELD_NUMBER = 5;
    public static final int LOG_FIELD_NUMBER = 14;
    public static final int OPEN_VIDEO_PLAYER_FIELD_NUMBER = 16;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int PINCH_GESTURE_FIELD_NUMBER = 10;
    public static final int PING_FIELD_NUMBER = 20;
    public static final int PLAYER_COMMAND_FIELD_NUMBER = 12;
    public static final int PONG_FIELD_NUMBER = 21;
    public static final int RAW_COMMAND_FIELD_NUMBER = 8;
    public static final int SEARCH_FIELD_NUMBER = 11;
    public static final int SET_INCOGNITO_MODE_FIELD_NUMBER = 19;
    public static final int SIMPLE_KEY_EVENT_FIELD_NUMBER = 9;
    public static final int START_DOWNLOAD_FIELD_NUMBER = 17;
    public static final int SYNC_REQUEST_FIELD_NUMBER = 13;
    public static final int TAB_ACTION_FIELD_NUMBER = 18;
    private static final ClientMessage DEFAULT_INSTANCE;
    private Object messageType_;
    private int messageTypeCase_ = 0;

    public enum MessageTypeCase {
        CURSOR_MOVE,
        CURSOR_SCROLL,
        CURSOR_DRAG,
        CURSOR_CLICK,
        KEY_EVENT,
        KEYBOARD_INPUT,
        KEYBOARD_ACTION,
        SYSTEM_EVENT,
        SIMPLE_KEY_EVENT,
        CURSOR_PINCH_EVENT,
        SEARCH,
        PLAYER_COMMAND,
        SYNC_REQUEST,
        LOG,
        EVENT,
        OPEN_VIDEO_PLAYER,
        START_DOWNLOAD,
        TAB_ACTION,
        SET_INCOGNITO_MODE,
        PING,
        PONG,
        MESSAGETYPE_NOT_SET,
    }

    static {
        ClientMessage clientMessage = new ClientMessage();
        DEFAULT_INSTANCE = clientMessage;
        com.google.protobuf.t_2.u(ClientMessage.class, clientMessage);
    }

    public static ClientMessage parseFrom(byte[] bytes) throws com.google.protobuf.c0_2 {
        com.google.protobuf.t_2 message = com.google.protobuf.t_2.t(DEFAULT_INSTANCE, bytes, 0, bytes.length,
                com.google.protobuf.k_2.a());
        if (!com.google.protobuf.t_2.o(message, true)) {
            Throwable exception = new com.google.protobuf.l1_2();
            throw new com.google.protobuf.c0_2(exception.getMessage());
        }
        return (ClientMessage) message;
    }

    public final LogEvent getEvent() {
        if (messageTypeCase_ == 15) {
            return (LogEvent)messageType_;
        }
        return LogEvent.getDefaultInstance();
    }

    public final KeyEvent3 getKeyEvent() {
        if (messageTypeCase_ == 5) {
            return (KeyEvent3)messageType_;
        }
        return KeyEvent3.getDefaultInstance();
    }

    public final ActionMessage getKeyboardAction() {
        if (messageTypeCase_ == 7) {
            return (ActionMessage)messageType_;
        }
        return ActionMessage.getDefaultInstance();
    }

    public final TextMessage getKeyboardInput() {
        if (messageTypeCase_ == 6) {
            return (TextMessage)messageType_;
        }
        return TextMessage.getDefaultInstance();
    }

    public final LogEntry getLog() {
        if (messageTypeCase_ == 14) {
            return (LogEntry)messageType_;
        }
        return LogEntry.getDefaultInstance();
    }

    public final MessageTypeCase getMessageTypeCase() {
        switch (messageTypeCase_) {
            case 0:
                // no message type set
                return MessageTypeCase.MESSAGETYPE_NOT_SET;
            case 1:
                return MessageTypeCase.CURSOR_MOVE;
            case 2:
                return MessageTypeCase.CURSOR_SCROLL;
            case 3:
                return MessageTypeCase.CURSOR_DRAG;
            case 4:
                return MessageTypeCase.CURSOR_CLICK;
            case 5:
                return MessageTypeCase.KEY_EVENT;
            case 6:
                return MessageTypeCase.KEYBOARD_INPUT;
            case 7:
                return MessageTypeCase.KEYBOARD_ACTION;
            case 8:
                return MessageTypeCase.SYSTEM_EVENT;
            case 9:
                return MessageTypeCase.SIMPLE_KEY_EVENT;
            case 10:
                return MessageTypeCase.CURSOR_PINCH_EVENT;
            case 11:
                return MessageTypeCase.SEARCH;
            case 12:
                return MessageTypeCase.PLAYER_COMMAND;
            case 13:
                return MessageTypeCase.SYNC_REQUEST;
            case 14:
                return MessageTypeCase.LOG;
            case 15:
                return MessageTypeCase.EVENT;
            case 16:
                return MessageTypeCase.OPEN_VIDEO_PLAYER;
            case 17:
                return MessageTypeCase.START_DOWNLOAD;
            case 18:
                return MessageTypeCase.TAB_ACTION;
            case 19:
                return MessageTypeCase.SET_INCOGNITO_MODE;
            case 20:
                return MessageTypeCase.PING;
            case 21:
                return MessageTypeCase.PONG;
            default:
                return null;
        }
    }

    public final MediaInfo getOpenVideoPlayer() {
        if (messageTypeCase_ == 16) {
            return (MediaInfo)messageType_;
        }
        return MediaInfo.getDefaultInstance();
    }

    public final TouchEvent2 getPinchGesture() {
        if (messageTypeCase_ == 10) {
            return (TouchEvent2)messageType_;
        }
        return TouchEvent2.getDefaultInstance();
    }

    public final RequestId getPing() {
        if (messageTypeCase_ == 20) {
            return (RequestId)messageType_;
        }
        return RequestId.getDefaultInstance();
    }

    public final PlayerCommand getPlayerCommand() {
        if (messageTypeCase_ == 12) {
            return (PlayerCommand)messageType_;
        }
        return PlayerCommand.getDefaultInstance();
    }

    public final TabId2 getPong() {
        if (messageTypeCase_ == 21) {
            return (TabId2)messageType_;
        }
        return TabId2.getDefaultInstance();
    }

    public final KeyValue getRawCommand() {
        if (messageTypeCase_ == 8) {
            return (KeyValue)messageType_;
        }
        return KeyValue.getDefaultInstance();
    }

    public final SearchRequest getSearch() {
        if (messageTypeCase_ == 11) {
            return (SearchRequest)messageType_;
        }
        return SearchRequest.getDefaultInstance();
    }

    public final ClearBrowsingOptions getSetIncognitoMode() {
        if (messageTypeCase_ == 19) {
            return (ClearBrowsingOptions)messageType_;
        }
        return ClearBrowsingOptions.getDefaultInstance();
    }

    public final KeyEvent2 getSimpleKeyEvent() {
        if (messageTypeCase_ == 9) {
            return (KeyEvent2)messageType_;
        }
        return KeyEvent2.getDefaultInstance();
    }

    public final DownloadRequest getStartDownload() {
        if (messageTypeCase_ == 17) {
            return (DownloadRequest)messageType_;
        }
        return DownloadRequest.getDefaultInstance();
    }

    public final TabCommand getTabAction() {
        if (messageTypeCase_ == 18) {
            return (TabCommand)messageType_;
        }
        return TabCommand.getDefaultInstance();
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
                Object[] objArr = {"messageType_", "messageTypeCase_", PointerEvent2.class, TouchEvent.class, PointerEvent.class, EmptyMessage.class, KeyEvent3.class, TextMessage.class, ActionMessage.class, KeyValue.class, KeyEvent2.class, TouchEvent2.class, SearchRequest.class, PlayerCommand.class, EmptyRequest.class, LogEntry.class, LogEvent.class, MediaInfo.class, DownloadRequest.class, TabCommand.class, ClearBrowsingOptions.class, RequestId.class, TabId2.class};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0015\u0001\u0000\u0001\u0015\u0015\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000\u0003\u003c\u0000\u0004\u003c\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u003c\u0000\b\u003c\u0000\t\u003c\u0000\n\u003c\u0000\u000b\u003c\u0000\f\u003c\u0000\r\u003c\u0000\u000e\u003c\u0000\u000f\u003c\u0000\u0010\u003c\u0000\u0011\u003c\u0000\u0012\u003c\u0000\u0013\u003c\u0000\u0014\u003c\u0000\u0015\u003c\u0000", objArr);
            case 3:
                return new ClientMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ClientMessage.class) {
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

    public final PointerEvent getCursorDrag() {
        if (messageTypeCase_ == 3) {
            return (PointerEvent)messageType_;
        }
        return PointerEvent.getDefaultInstance();
    }

    public final PointerEvent2 getCursorMove() {
        if (messageTypeCase_ == 1) {
            return (PointerEvent2)messageType_;
        }
        return PointerEvent2.getDefaultInstance();
    }

    public final TouchEvent getCursorScroll() {
        if (messageTypeCase_ == 2) {
            return (TouchEvent)messageType_;
        }
        return TouchEvent.getDefaultInstance();
    }
}
