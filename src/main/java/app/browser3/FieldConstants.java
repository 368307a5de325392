package app.browser3;

import com.google.protobuf.d2_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.z1_2;

public abstract class FieldConstants {
    // Default entry for a map with string keys and string values
    public static final n0_2 stringDefault;
    static {
        z1_2 type = d2_2.STRING;
        stringDefault = new n0_2(type, type, "");
    }
}
