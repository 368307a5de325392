package app.browser3;

public final class DownloadRequest extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int FILENAME_FIELD_NUMBER = 2;
    private String filename_ = "";
    public static final int MIME_TYPE_FIELD_NUMBER = 4;
    private String mimeType_ = "";
    public static final int TOTAL_BYTES_FIELD_NUMBER = 3;
    private long totalBytes_;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_ = "";
    private static volatile com.google.protobuf.z0_2 PARSER;
    private static final DownloadRequest DEFAULT_INSTANCE;

    static {
        DownloadRequest downloadRequest = new DownloadRequest();
        DEFAULT_INSTANCE = downloadRequest;
        com.google.protobuf.t_2.u(DownloadRequest.class, downloadRequest);
    }

    public static DownloadRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getUrl() {
        return url_;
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
                Object[] objArr = {"url_", "filename_", "totalBytes_", "mimeType_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0208", objArr);
            case 3:
                return new DownloadRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (DownloadRequest.class) {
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

    public final String getFilename() {
        return filename_;
    }

    public final String getMimeType() {
        return mimeType_;
    }
}
