// Hand-on for protobuf-javalite's UninitializedMessageException (R8 name l1_2).
package com.google.protobuf;

import java.util.Collections;

public class l1_2 extends UninitializedMessageException {
    public l1_2() {
        super(Collections.<String>emptyList());
    }
}
