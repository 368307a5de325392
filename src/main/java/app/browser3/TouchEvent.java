package app.browser3;


public final class TouchEvent extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final TouchEvent DEFAULT_INSTANCE;
    public static final int DX_FIELD_NUMBER = 2;
    public static final int DY_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private int action_;
    private float dx_;
    private float dy_;

    static {
        TouchEvent defaultInstance = new TouchEvent();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(TouchEvent.class,
                defaultInstance);
    }

    public static TouchEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final float getDy() {
        return this.dy_;
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0001\u0003\u0001", new Object[]{"action_", "dx_", "dy_"});

            case 3:
                return new TouchEvent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TouchEvent.class) {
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

    public final MotionEventAction getAction() {
        MotionEventAction action = MotionEventAction.fromNumber(this.action_);
        return action == null ? MotionEventAction.UNRECOGNIZED : action;
    }

    public final float getDx() {
        return this.dx_;
    }
}
