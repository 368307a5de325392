package app.browser3;

public final class UrlPayload extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private static final UrlPayload DEFAULT_INSTANCE;
    private String url_ = "";

    static {
        UrlPayload urlPayload = new UrlPayload();
        DEFAULT_INSTANCE = urlPayload;
        com.google.protobuf.t_2.u(UrlPayload.class, urlPayload);
    }

    public static void setUrl(UrlPayload urlPayload, String str) {
        urlPayload.getClass();
        str.getClass();
        urlPayload.url_ = str;
    }

    public static UrlPayloadBuilder newBuilder() {
        return (UrlPayloadBuilder) DEFAULT_INSTANCE.k();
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
                Object[] objArr = {"url_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case 3:
                return new UrlPayload();
            case 4:
                return new UrlPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (UrlPayload.class) {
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
