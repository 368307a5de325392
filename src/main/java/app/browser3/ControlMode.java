package app.browser3;

import com.google.protobuf.Internal;

public enum ControlMode implements Internal.EnumLite {
    CURSOR(0),
    DPAD(1),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    ControlMode(int value) {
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
