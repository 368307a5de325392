package app.browser3;


public final class KeyEvent3 extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ACTION_FIELD_NUMBER = 2;
    private static final KeyEvent3 DEFAULT_INSTANCE;
    public static final int KEYCODE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private int action_;
    private int keyCode_;

    static {
        KeyEvent3 defaultInstance = new KeyEvent3();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(KeyEvent3.class,
                defaultInstance);
    }

    public static KeyEvent3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\f", new Object[]{"keyCode_", "action_"});

            case 3:
                return new KeyEvent3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyEvent3.class) {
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

    public final FocusState getAction() {
        FocusState action;
        int i = this.action_;
        if (i != 0) {
            if (i != 1) {
                action = i != 2 ? null : FocusState.KEY_EVENT_ACTION_MULTIPLE;
            } else {
                action = FocusState.KEY_EVENT_ACTION_UP;
            }
        } else {
            action = FocusState.KEY_EVENT_ACTION_DOWN;
        }
        return action == null ? FocusState.UNRECOGNIZED : action;
    }

    public final int getKeyCode() {
        return this.keyCode_;
    }
}
