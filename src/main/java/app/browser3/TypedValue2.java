package app.browser3;

import builders.SharedBuilder;
import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;
import util.MethodKind;

public final class TypedValue2 extends
        t_2 implements
        t0_2 {
    public TypedValue2() {
    }

    private Object value_;
    private int valueCase_ = 0;

    public final int getIntValue() {
        if (this.valueCase_ != 1) {
            return 0;
        }
        return (Integer) this.value_;
    }

    public final long getLongValue() {
        if (this.valueCase_ == 2) {
            return (Long) this.value_;
        }
        return 0L;
    }

    public static final int INT_VALUE_FIELD_NUMBER = 1;
    public static final int LONG_VALUE_FIELD_NUMBER = 2;

    public final float getFloatValue() {
        if (this.valueCase_ == 3) {
            return (Float) this.value_;
        }
        return 0;
    }

    public static final int FLOAT_VALUE_FIELD_NUMBER = 3;

    public final boolean getBoolValue() {
        if (this.valueCase_ == 4) {
            return (Boolean) this.value_;
        }
        return false;
    }

    public static final int BOOL_VALUE_FIELD_NUMBER = 4;

    public final String getStringValue() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    public static final int STRING_VALUE_FIELD_NUMBER = 5;

    // 6 when no value is set, 0 for an unknown case
    public final int getValueCase() {
        switch (this.valueCase_) {
            case 0:
                return 6;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    private static final TypedValue2 DEFAULT_INSTANCE;

    static {
        TypedValue2 defaultInstance = new TypedValue2();
        t_2.u(
                TypedValue2.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static TypedValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile z0_2 PARSER;

    @Override
    public final Object l(int methodToInvoke) {
        switch (MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "value_",
                        "valueCase_",
                };
                return new d1(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new TypedValue2();
            case 4:
                return new SharedBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (TypedValue2.class) {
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
