package app.browser3;


public final class ControlModeMessage
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ControlModeMessage DEFAULT_INSTANCE;
    public static final int MODE_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser PARSER;
    private int mode_;

    static {
        ControlModeMessage instance = new ControlModeMessage();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ControlModeMessage.class, instance);
    }

    public static void setMode(ControlModeMessage controlModeMessage, ControlMode controlMode) {
        controlModeMessage.getClass();
        controlModeMessage.mode_ = controlMode.getNumber();
    }

    public static ResultBuilder newBuilder() {
        return (ResultBuilder) DEFAULT_INSTANCE.k();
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
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f",
                    new Object[]{"mode_"});
            case 3:
                return new ControlModeMessage();
            case 4:
                return new ResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ControlModeMessage.class) {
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
