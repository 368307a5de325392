package app.browser3;

public final class ResultResponse extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final ResultResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int RESULT_FIELD_NUMBER = 2;
    private long code_;
    private String result_ = "";

    static {
        ResultResponse defaultInstance = new ResultResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(ResultResponse.class,
                defaultInstance);
    }

    public static void setCode(ResultResponse target, long code) {
        target.code_ = code;
    }

    public static void setResult(ResultResponse target, String result) {
        target.getClass();
        target.result_ = result;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208", new Object[]{"code_", "result_"});

            case 3:
                return new ResultResponse();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ResultResponse.class) {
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
