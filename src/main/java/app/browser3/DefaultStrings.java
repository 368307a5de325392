package app.browser3;

import com.google.protobuf.d2_2;

public abstract class DefaultStrings {
    public static final com.google.protobuf.n0_2 defaultStringCodec;

    static {
        com.google.protobuf.z1_2 stringType = d2_2.STRING;
        defaultStringCodec = new com.google.protobuf.n0_2(stringType, stringType, "");
    }
}
