/*
 * Maps motion-event action numbers 0 to 6 to protobuf enum constants. UNRECOGNIZED carries -1 and
 * stands for a number that has no constant of its own.
 */
package app.browser3;

import com.google.protobuf.Internal;

public enum MotionEventAction implements Internal.EnumLite {
    MOTION_EVENT_ACTION_DOWN(0),
    MOTION_EVENT_ACTION_UP(1),
    MOTION_EVENT_ACTION_MOVE(2),
    MOTION_EVENT_ACTION_CANCEL(3),
    MOTION_EVENT_ACTION_OUTSIDE(4),
    MOTION_EVENT_ACTION_POINTER_DOWN(5),
    MOTION_EVENT_ACTION_POINTER_UP(6),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    MotionEventAction(int value) {
        this.number = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static MotionEventAction fromNumber(int value) {
        // Any number outside 0 to 6, including -1, returns null rather than UNRECOGNIZED;
        // fromNumber(7) gives null, and callers turn that into UNRECOGNIZED themselves.
        switch (value) {
            case 0:
                return MOTION_EVENT_ACTION_DOWN;
            case 1:
                return MOTION_EVENT_ACTION_UP;
            case 2:
                return MOTION_EVENT_ACTION_MOVE;
            case 3:
                return MOTION_EVENT_ACTION_CANCEL;
            case 4:
                return MOTION_EVENT_ACTION_OUTSIDE;
            case 5:
                return MOTION_EVENT_ACTION_POINTER_DOWN;
            case 6:
                return MOTION_EVENT_ACTION_POINTER_UP;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // The -1 of UNRECOGNIZED is only a marker, not a real wire number, so asking for it throws
        // instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
