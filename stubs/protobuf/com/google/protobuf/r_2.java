// Hand-on for protobuf-javalite's GeneratedMessageLite.Builder (R8 name r_2); j() is copyOnWrite().
package com.google.protobuf;

public abstract class r_2 extends GeneratedMessageLite.Builder {
    protected r_2(t_2 defaultInstance) {
        super(defaultInstance);
    }

    protected final void j() {
        copyOnWrite();
    }
}
