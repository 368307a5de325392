package app.browser3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.d1;
import com.google.protobuf.t_2;

public final class TouchEvent2 extends t_2 implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;

    public static final int SCALE_FIELD_NUMBER = 2;
    private float scale_;


    /**
     * @return The action, or UNRECOGNIZED for an unknown number.
     */
    public final MotionEventAction getAction() {
        MotionEventAction result = MotionEventAction.fromNumber(action_);
        return result == null ? MotionEventAction.UNRECOGNIZED : result;
    }


    /**
     * @return The scale.
     */
    public final float getScale() {
        return scale_;
    }


    private static final TouchEvent2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TouchEvent2();
        GeneratedMessageLite.registerDefaultInstance(TouchEvent2.class, DEFAULT_INSTANCE);
    }

    public static TouchEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    @Override
    public final Object l(int method) {
        switch (x3.e_2.c(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new d1(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0001",
                        new Object[]{
                                "action_",
                                "scale_",
                        });
            case 3:
                return new TouchEvent2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TouchEvent2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

}
