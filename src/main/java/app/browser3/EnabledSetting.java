package app.browser3;

public final class EnabledSetting extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static final EnabledSetting DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    private boolean enabled_;

    static {
        EnabledSetting defaultInstance = new EnabledSetting();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(EnabledSetting.class,
                defaultInstance);
    }

    public static void setEnabled(EnabledSetting target, boolean enabled) {
        target.enabled_ = enabled;
    }

    public static EnabledSettingBuilder newBuilder() {
        return (EnabledSettingBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"enabled_"});

            case 3:
                return new EnabledSetting();
            case 4:
                return new EnabledSettingBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EnabledSetting.class) {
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
}
