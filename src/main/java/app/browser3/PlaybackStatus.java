package app.browser3;

public final class PlaybackStatus extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ACTIVE_FIELD_NUMBER = 1;
    private boolean active_;
    public static final int CURRENT_TIME_FIELD_NUMBER = 3;
    private float currentTime_;
    public static final int DURATION_FIELD_NUMBER = 4;
    private float duration_;
    public static final int LOADING_FIELD_NUMBER = 5;
    private boolean loading_;
    public static final int PAUSED_FIELD_NUMBER = 2;
    private boolean paused_;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private static final PlaybackStatus DEFAULT_INSTANCE;

    static {
        PlaybackStatus playbackStatus = new PlaybackStatus();
        DEFAULT_INSTANCE = playbackStatus;
        com.google.protobuf.t_2.u(PlaybackStatus.class, playbackStatus);
    }

    public static void setActive(PlaybackStatus p_activeField, boolean value) {
        p_activeField.active_ = value;
    }

    public static void setCurrentTime(PlaybackStatus p_currentTimeField, float value) {
        p_currentTimeField.currentTime_ = value;
    }

    public static void setDuration(PlaybackStatus p_durationField, float value) {
        p_durationField.duration_ = value;
    }

    public static void setLoading(PlaybackStatus p_loadingField, boolean value) {
        p_loadingField.loading_ = value;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.k();
    }

    public static void setPaused(PlaybackStatus p_pausedField, boolean value) {
        p_pausedField.paused_ = value;
    }

    @Override
    public final Object l(int option) {
        switch (x3.e_2.c(option)) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"active_", "paused_", "currentTime_", "duration_", "loading_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0001\u0004\u0001\u0005\u0007", objArr);
            case 3:
                return new PlaybackStatus();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PlaybackStatus.class) {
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
