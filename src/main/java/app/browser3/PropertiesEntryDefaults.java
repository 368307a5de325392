package app.browser3;

import com.google.protobuf.b2_2;
import com.google.protobuf.d2_2;

public abstract class PropertiesEntryDefaults {
    public static final com.google.protobuf.n0_2 propertiesEntry;

    static {
        com.google.protobuf.z1_2 keyType = d2_2.STRING;
        b2_2 valueType = d2_2.MESSAGE;
        TypedValue2 typedValue2 = TypedValue2.getDefaultInstance();
        propertiesEntry = new com.google.protobuf.n0_2(keyType, valueType, typedValue2);
    }
}
