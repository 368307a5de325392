package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class FullscreenState extends
        t_2 implements t0_2 {
    public FullscreenState() {
    }

    public static final int FULLSCREEN_FIELD_NUMBER = 1;
    private boolean fullscreen_;

    public static void setFullscreen(FullscreenState fullscreenState, boolean fullscreen) {
        fullscreenState.fullscreen_ = fullscreen;
    }

    private static final FullscreenState DEFAULT_INSTANCE;

    static {
        FullscreenState defaultInstance = new FullscreenState();
        t_2.u(FullscreenState.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static RunJsBuilder newBuilder() {
        return (RunJsBuilder) DEFAULT_INSTANCE.k();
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
                        "fullscreen_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            }
            case 3:
                return new FullscreenState();
            case 4:
                return new RunJsBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (FullscreenState.class) {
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
