package app.browser3;


public final class PointerEvent
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final PointerEvent DEFAULT_INSTANCE;
    public static final int DX_FIELD_NUMBER = 2;
    public static final int DY_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser PARSER;
    private int action_;
    private float dx_;
    private float dy_;

    static {
        PointerEvent instance = new PointerEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PointerEvent.class, instance);
    }

    public static PointerEvent getDefaultInstance() {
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
                return new PointerEvent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PointerEvent.class) {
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

    public final MotionEventAction getAction() {
        MotionEventAction motionEventAction = MotionEventAction.fromNumber(this.action_);
        return motionEventAction == null ? MotionEventAction.UNRECOGNIZED : motionEventAction;
    }

    public final float getDx() {
        return this.dx_;
    }
}
