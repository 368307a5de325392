package app.browser3;

public final class SearchRequest extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int LAUNCHINFULLSCREEN_FIELD_NUMBER = 3;
    private boolean launchInFullscreen_;
    public static final int NEWTAB_FIELD_NUMBER = 4;
    private boolean newTab_;
    public static final int QUERY_FIELD_NUMBER = 1;
    private String query_ = "";
    public static final int SOURCE_FIELD_NUMBER = 2;
    private String source_ = "";
    private static volatile com.google.protobuf.z0_2 PARSER;
    private static final SearchRequest DEFAULT_INSTANCE;

    static {
        SearchRequest searchRequest = new SearchRequest();
        DEFAULT_INSTANCE = searchRequest;
        com.google.protobuf.t_2.u(SearchRequest.class, searchRequest);
    }

    public static SearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getQuery() {
        return query_;
    }

    public final String getSource() {
        return source_;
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
                Object[] objArr = {"query_", "source_", "launchInFullscreen_", "newTab_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007", objArr);
            case 3:
                return new SearchRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (SearchRequest.class) {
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

    public final boolean getLaunchInFullscreen() {
        return launchInFullscreen_;
    }

    public final boolean getNewTab() {
        return newTab_;
    }
}
