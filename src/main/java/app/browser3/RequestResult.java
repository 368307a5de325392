package app.browser3;


public final class RequestResult extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ERROR_CODE_FIELD_NUMBER = 3;
    public static final int ERROR_FIELD_NUMBER = 4;
    private static final RequestResult DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int REQUEST_FIELD_NUMBER = 1;
    public static final int STATUS_CODE_FIELD_NUMBER = 2;
    private int errorCode_;
    private String error_ = "";
    private BlockedRequest request_;
    private int statusCode_;

    static {
        RequestResult defaultInstance = new RequestResult();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(RequestResult.class,
                defaultInstance);
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004\u0208", new Object[]{"request_", "statusCode_", "errorCode_", "error_"});

            case 3:
                return new RequestResult();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RequestResult.class) {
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
}
