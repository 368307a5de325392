// Hand-on for protobuf-javalite's MessageLiteOrBuilder (R8 name t0_2).
package com.google.protobuf;

public interface t0_2 extends MessageLiteOrBuilder {
}
