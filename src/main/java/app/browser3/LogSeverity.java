package app.browser3;

import com.google.protobuf.Internal;

public enum LogSeverity implements Internal.EnumLite {
    LOG_LEVEL_UNSPECIFIED(0),
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4),
    CRITICAL(5),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    LogSeverity(int value) {
        this.number = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static LogSeverity forNumber(int value) {
        switch (value) {
            case 0:
                return LOG_LEVEL_UNSPECIFIED;
            case 1:
                return DEBUG;
            case 2:
                return INFO;
            case 3:
                return WARNING;
            case 4:
                return ERROR;
            case 5:
                return CRITICAL;
            default:
                return null;
        }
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
