package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class TypedValue2 extends
        t_2 implements
        t0_2 {
    public TypedValue2() {
    }

    private Object value_;
    private int valueCase_ = 0;

    public enum ValueCase {
        INT_VALUE,
        LONG_VALUE,
        FLOAT_VALUE,
        BOOL_VALUE,
        STRING_VALUE,
        VALUE_NOT_SET,
    }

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

    // VALUE_NOT_SET when no value is set, null for an unknown case
    public final ValueCase getValueCase() {
        switch (this.valueCase_) {
            case 0:
                return ValueCase.VALUE_NOT_SET;
            case 1:
                return ValueCase.INT_VALUE;
            case 2:
                return ValueCase.LONG_VALUE;
            case 3:
                return ValueCase.FLOAT_VALUE;
            case 4:
                return ValueCase.BOOL_VALUE;
            case 5:
                return ValueCase.STRING_VALUE;
            default:
                return null;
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
        switch (x3.e_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "value_",
                        "valueCase_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u0035\u0000\u0003\u0034\u0000\u0004\u003a\u0000\u0005\u023b\u0000", objects);
            }
            case 3:
                return new TypedValue2();
            case 4:
                return new MessageBuilder(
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
