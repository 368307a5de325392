// Hand-on for protobuf-javalite's GeneratedMessageLite.DefaultInstanceBasedParser (R8 name s_2).
package com.google.protobuf;

public class s_2 extends GeneratedMessageLite.DefaultInstanceBasedParser implements z0_2 {
    public s_2(t_2 defaultInstance) {
        super(defaultInstance);
    }
}
