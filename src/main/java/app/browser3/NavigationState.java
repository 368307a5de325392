package app.browser3;


public final class NavigationState
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CAN_GO_BACK_FIELD_NUMBER = 3;
    public static final int CAN_GO_FORWARD_FIELD_NUMBER = 4;
    private static final NavigationState DEFAULT_INSTANCE;
    public static final int IS_RELOAD_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private boolean canGoBack_;
    private boolean canGoForward_;
    private boolean isReload_;
    private String url_ = "";

    static {
        NavigationState instance = new NavigationState();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NavigationState.class, instance);
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0007\u0004\u0007", new Object[]{"url_", "isReload_", "canGoBack_", "canGoForward_"});
            case 3:
                return new NavigationState();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationState.class) {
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
