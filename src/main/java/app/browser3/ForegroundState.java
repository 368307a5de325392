package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class ForegroundState extends
        t_2 implements
        t0_2 {
    public ForegroundState() {
        screen_ = "";
    }

    public static final int FOREGROUND_FIELD_NUMBER = 1;
    private boolean foreground_;

    public static final int SCREEN_FIELD_NUMBER = 2;
    private String screen_;


    public static void setForeground(ForegroundState foregroundState, boolean isForeground) {
        foregroundState.foreground_ = isForeground;
    }

    public static void setScreen(ForegroundState foregroundState, String screenName) {
        // rejects null
        screenName.getClass();
        foregroundState.screen_ = screenName;
    }

    public static ForegroundStateBuilder newBuilder() {
        return (ForegroundStateBuilder) DEFAULT_INSTANCE.k();
    }

    private static final ForegroundState DEFAULT_INSTANCE;

    static {
        ForegroundState defaultInstance = new ForegroundState();
        t_2.u(ForegroundState.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile z0_2 PARSER;


    @Override
    public final Object l(int methodToInvoke) {
        switch (x3.e_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "foreground_",
                        "screen_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0208", objects);
            }
            case 3:
                return new ForegroundState();
            case 4:
                return new ForegroundStateBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser = PARSER;
                if (localParser == null) {
                    synchronized (ForegroundState.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            PARSER = localParser =
                                    new s_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return localParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


}
