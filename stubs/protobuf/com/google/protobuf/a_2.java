// Hand-on for protobuf-javalite's AbstractMessageLite (R8 name a_2): h(list, values) is addAll(values, list).
package com.google.protobuf;

import java.util.List;

public abstract class a_2 extends AbstractMessageLite {
    private a_2() {
    }

    public static void h(List list, Iterable values) {
        addAll(values, list);
    }
}
