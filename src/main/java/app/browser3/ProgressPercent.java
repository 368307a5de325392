package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class ProgressPercent extends
        t_2 implements
        t0_2 {
    public ProgressPercent() {
    }

    public static final int PERCENT_FIELD_NUMBER = 1;
    private int percent_;


    private static final ProgressPercent DEFAULT_INSTANCE;

    static {
        ProgressPercent defaultInstance = new ProgressPercent();
        t_2.u(ProgressPercent.class, defaultInstance);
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
                        "percent_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            }
            case 3:
                return new ProgressPercent();
            case 4:
                return new MessageBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (ProgressPercent.class) {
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
