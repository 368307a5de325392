/*
 * Media player actions, each paired with a fixed integer that a() returns as its number.
 */
package app.browser3;

public enum PlaybackAction implements com.google.protobuf.v_2 {
    PLAY(0), PAUSE(1), STOP(2), NEXT(3), PREVIOUS(4), REWIND(5),
    FORWARD(6), SEEK_TO(7), CLOSE(8), UNRECOGNIZED(-1);

    public final int number;

    private PlaybackAction(int value) {
        number = value;
    }

    @Override
    public final int a() {
        // UNRECOGNIZED holds -1, which is not a real number, so a() throws instead of returning
        // it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
