// Hand-on for protobuf-javalite's Internal.EnumLite (R8 name v_2): a() is getNumber().
package com.google.protobuf;

public interface v_2 extends Internal.EnumLite {
    int a();

    @Override
    default int getNumber() {
        return a();
    }
}
