package app.browser3;

import j$.util.DesugarCollections;

import java.util.Map;

public final class MediaInfo
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DURATION_MS_FIELD_NUMBER = 7;
    private static final MediaInfo DEFAULT_INSTANCE;
    public static final int HEADERS_FIELD_NUMBER = 3;
    public static final int MIMETYPE_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int SOURCEURL_FIELD_NUMBER = 6;
    public static final int THUMBNAILURL_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 1;
    private long durationMs_;
    private com.google.protobuf.MapFieldLite headers_ = com.google.protobuf.MapFieldLite.emptyMapField();
    private String mimeType_ = "";
    private String sourceUrl_ = "";
    private String thumbnailUrl_ = "";
    private String title_ = "";
    private String url_ = "";

    static {
        MediaInfo instance = new MediaInfo();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MediaInfo.class, instance);
    }

    public static void setTitle(MediaInfo mediaInfo, String str) {
        mediaInfo.getClass();
        mediaInfo.title_ = str;
    }

    public static void setThumbnailUrl(MediaInfo mediaInfo, String str) {
        mediaInfo.getClass();
        mediaInfo.thumbnailUrl_ = str;
    }

    public static void setSourceUrl(MediaInfo mediaInfo, String str) {
        mediaInfo.getClass();
        mediaInfo.sourceUrl_ = str;
    }

    public static void setDurationMs(MediaInfo mediaInfo, long j) {
        mediaInfo.durationMs_ = j;
    }

    public static MediaInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaceholderBuilder newBuilder() {
        return (PlaceholderBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setUrl(MediaInfo mediaInfo, String str) {
        mediaInfo.getClass();
        str.getClass();
        mediaInfo.url_ = str;
    }

    public static void setMimeType(MediaInfo mediaInfo, String str) {
        mediaInfo.getClass();
        mediaInfo.mimeType_ = str;
    }

    public static com.google.protobuf.MapFieldLite mutableHeaders(MediaInfo mediaInfo) {
        com.google.protobuf.MapFieldLite headers = mediaInfo.headers_;
        // An immutable map is replaced by a mutable copy before it is handed out.
        if (!headers.isMutable()) {
            mediaInfo.headers_ = headers.mutableCopy();
        }
        return mediaInfo.headers_;
    }

    public final Map<String, String> getHeadersMap() {
        return DesugarCollections.unmodifiableMap(this.headers_);
    }

    public final String getMimeType() {
        return this.mimeType_;
    }

    public final String getSourceUrl() {
        return this.sourceUrl_;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getUrl() {
        return this.url_;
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
                    "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0032\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002",
                    new Object[]{"url_", "mimeType_", "headers_", FieldConstants.stringDefault, "title_", "thumbnailUrl_", "sourceUrl_", "durationMs_"}
                );
            case 3:
                return new MediaInfo();
            case 4:
                return new PlaceholderBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MediaInfo.class) {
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
