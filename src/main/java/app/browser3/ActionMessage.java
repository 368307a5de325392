package app.browser3;


public final class ActionMessage extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final ActionMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private int action_;

    static {
        ActionMessage defaultInstance = new ActionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(ActionMessage.class,
                defaultInstance);
    }

    public static ActionMessage getDefaultInstance() {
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
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"action_"});

            case 3:
                return new ActionMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ActionMessage.class) {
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

    public final KeyboardAction getAction() {
        KeyboardAction action;
        int i = this.action_;
        if (i != 0) {
            if (i != 1) {
                action = i != 2 ? null : KeyboardAction.SEND;
            } else {
                action = KeyboardAction.HIDE;
            }
        } else {
            action = KeyboardAction.SHOW;
        }
        return action == null ? KeyboardAction.UNRECOGNIZED : action;
    }
}
