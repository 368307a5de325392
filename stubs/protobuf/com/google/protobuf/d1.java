// Hand-on for protobuf-javalite's RawMessageInfo (R8 name d1), whose constructor the library keeps to itself:
// holds a message's schema string and objects until t_2 passes them to GeneratedMessageLite.newMessageInfo.
package com.google.protobuf;

public final class d1 {
    final MessageLite a;
    final String b;
    final Object[] c;

    public d1(MessageLite defaultInstance, String info, Object[] objects) {
        a = defaultInstance;
        b = info;
        c = objects;
    }
}
