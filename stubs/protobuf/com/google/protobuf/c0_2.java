// Hand-on for protobuf-javalite's InvalidProtocolBufferException (R8 name c0_2).
package com.google.protobuf;

public class c0_2 extends InvalidProtocolBufferException {
    public c0_2(String description) {
        super(description);
    }
}
