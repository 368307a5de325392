package app.browser3;

import com.google.protobuf.v_2;

public enum TabCommand2 implements v_2 {
    /**
     * <code>TAB_SIMPLE_COMMAND_UNSPECIFIED = 0;</code>
     */
    TAB_SIMPLE_COMMAND_UNSPECIFIED(0),
    /**
     * <code>RELOAD = 1;</code>
     */
    RELOAD(1),
    /**
     * <code>STOP = 2;</code>
     */
    STOP(2),
    /**
     * <code>GO_BACK = 3;</code>
     */
    GO_BACK(3),
    /**
     * <code>GO_FORWARD = 4;</code>
     */
    GO_FORWARD(4),
    /**
     * <code>ENTER_FULLSCREEN = 5;</code>
     */
    ENTER_FULLSCREEN(5),
    /**
     * <code>LEAVE_FULLSCREEN = 6;</code>
     */
    LEAVE_FULLSCREEN(6),
    /**
     * <code>SET_ACTIVE = 7;</code>
     */
    SET_ACTIVE(7),
    /**
     * <code>CLOSE = 8;</code>
     */
    CLOSE(8),
    /**
     * <code>ZOOM_IN = 9;</code>
     */
    ZOOM_IN(9),
    /**
     * <code>ZOOM_OUT = 10;</code>
     */
    ZOOM_OUT(10),
    /**
     * <code>SET_DESKTOP_VIEWPORT = 11;</code>
     */
    SET_DESKTOP_VIEWPORT(11),
    /**
     * <code>SET_MOBILE_VIEWPORT = 12;</code>
     */
    SET_MOBILE_VIEWPORT(12),
    /**
     * <code>EXTRACT_VIDEO_RECOMMENDATIONS = 13;</code>
     */
    EXTRACT_VIDEO_RECOMMENDATIONS(13),
    /**
     * <code>REQUEST_VIDEOS_FOUND = 14;</code>
     */
    REQUEST_VIDEOS_FOUND(14),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int a() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
    public final int value;

    private TabCommand2(int value) {
        this.value = value;
    }

}
