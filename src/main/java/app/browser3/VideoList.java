package app.browser3;

public final class VideoList extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    private static final VideoList DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int VIDEOS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList videos_ = emptyProtobufList();

    static {
        VideoList defaultInstance = new VideoList();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(VideoList.class,
                defaultInstance);
    }

    public static void addAllVideos(VideoList target, Iterable values) {
        com.google.protobuf.Internal.ProtobufList videos = target.videos_;
        // Copy the list before adding when it is not mutable
        if (!videos.isModifiable()) {
            target.videos_ = com.google.protobuf.t_2.r(videos);
        }
        com.google.protobuf.a_2.h(target.videos_, values);
    }

    public static VideoListBuilder newBuilder() {
        return (VideoListBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"videos_", MediaInfo.class});

            case 3:
                return new VideoList();
            case 4:
                return new VideoListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VideoList.class) {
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
