package app.browser3;

public final class PlayerCommand extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    public static final int SECONDS_FIELD_NUMBER = 2;
    private float seconds_;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private static final PlayerCommand DEFAULT_INSTANCE;

    static {
        PlayerCommand playerCommand = new PlayerCommand();
        DEFAULT_INSTANCE = playerCommand;
        com.google.protobuf.t_2.u(PlayerCommand.class, playerCommand);
    }

    public static PlayerCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object l(int option) {
        switch (x3.e_2.c(option)) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"action_", "seconds_"};
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0001", objArr);
            case 3:
                return new PlayerCommand();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerCommand.class) {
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

    public final PlaybackAction getAction() {
        PlaybackAction playbackAction;
        switch (action_) {
            case 0:
                playbackAction = PlaybackAction.PLAY;
                break;
            case 1:
                playbackAction = PlaybackAction.PAUSE;
                break;
            case 2:
                playbackAction = PlaybackAction.STOP;
                break;
            case 3:
                playbackAction = PlaybackAction.NEXT;
                break;
            case 4:
                playbackAction = PlaybackAction.PREVIOUS;
                break;
            case 5:
                playbackAction = PlaybackAction.REWIND;
                break;
            case 6:
                playbackAction = PlaybackAction.FORWARD;
                break;
            case 7:
                playbackAction = PlaybackAction.SEEK_TO;
                break;
            case 8:
                playbackAction = PlaybackAction.CLOSE;
                break;
            default:
                playbackAction = null;
                break;
        }
        if (playbackAction == null) {
            playbackAction = PlaybackAction.UNRECOGNIZED;
        }
        return playbackAction;
    }

    public final float getSeconds() {
        return seconds_;
    }
}
