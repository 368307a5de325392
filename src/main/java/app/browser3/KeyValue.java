package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class KeyValue extends
        t_2 implements
        t0_2 {
    public KeyValue() {
        key_ = "";
        value_ = "";
    }

    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;

    public final String getKey() {
        return key_;
    }


    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;

    public final String getValue() {
        return value_;
    }


    private static final KeyValue DEFAULT_INSTANCE;

    static {
        KeyValue defaultInstance = new KeyValue();
        t_2.u(
                KeyValue.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static KeyValueBuilder newBuilder() {
        return (KeyValueBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setKey(KeyValue keyValue, String value) {
        // rejects null
        value.getClass();
        keyValue.key_ = value;
    }

    public static void setValue(KeyValue keyValue, String value) {
        // rejects null
        value.getClass();
        keyValue.value_ = value;
    }

    public static KeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                        "key_",
                        "value_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
            }
            case 3:
                return new KeyValue();
            case 4:
                return new KeyValueBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (KeyValue.class) {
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
