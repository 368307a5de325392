package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class TabId2 extends
        t_2 implements
        t0_2 {
    public TabId2() {
    }

    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    public final long getId() {
        return id_;
    }

    public static void setId(TabId2 tabId, long id) {
        tabId.id_ = id;
    }

    private static final TabId2 DEFAULT_INSTANCE;

    static {
        TabId2 defaultInstance = new TabId2();
        t_2.u(TabId2.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static TabCommandBuilder newBuilder() {
        return (TabCommandBuilder) DEFAULT_INSTANCE.k();
    }

    public static TabId2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z0_2 PARSER;

    // Protobuf-lite dispatch: initialization flags, message info, instances, builder and parser
    @Override
    public final Object l(int methodToInvoke) {
        switch (x3.e_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "id_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", objects);
            }
            case 3:
                return new TabId2();
            case 4:
                return new TabCommandBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser = PARSER;
                if (localParser == null) {
                    synchronized (TabId2.class) {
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
