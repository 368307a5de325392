package app.browser3;

public final class ErrorReport extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    private static final ErrorReport DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int STATUSCODE_FIELD_NUMBER = 3;
    public static final int URL_FIELD_NUMBER = 1;
    private int errorCode_;
    private String message_ = "";
    private int statusCode_;
    private String url_ = "";

    static {
        ErrorReport defaultInstance = new ErrorReport();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(ErrorReport.class,
                defaultInstance);
    }

    public static void setMessage(ErrorReport target, String message) {
        target.getClass();
        message.getClass();
        target.message_ = message;
    }

    public static ErrorReportBuilder newBuilder() {
        return (ErrorReportBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setUrl(ErrorReport target, String url) {
        target.getClass();
        url.getClass();
        target.url_ = url;
    }

    public static void setErrorCode(ErrorReport target, int errorCode) {
        target.errorCode_ = errorCode;
    }

    public static void setStatusCode(ErrorReport target, int statusCode) {
        target.statusCode_ = statusCode;
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208", new Object[]{"url_", "errorCode_", "statusCode_", "message_"});

            case 3:
                return new ErrorReport();
            case 4:
                return new ErrorReportBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReport.class) {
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
