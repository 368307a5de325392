// Hand-on for protobuf-javalite's Parser (R8 name z0_2).
package com.google.protobuf;

public interface z0_2 extends Parser {
}
