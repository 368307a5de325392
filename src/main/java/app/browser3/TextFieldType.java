package app.browser3;

import com.google.protobuf.Internal;

public enum TextFieldType implements Internal.EnumLite {
    TEXT(0),
    NUMBER(1),
    URL(2),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    TextFieldType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
