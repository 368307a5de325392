/*
 * Fluent builder for ForegroundState: each setter calls j(), then writes through ForegroundState's
 * static setter onto the inherited instance, and returns this so calls chain.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class ForegroundStateBuilder
        extends
        r_2
        implements
        t0_2 {
    public ForegroundStateBuilder(t_2 message) {
        super(message);
    }

    public final ForegroundStateBuilder setForeground(boolean value) {
        j();
        ForegroundState.setForeground((ForegroundState) instance, value);
        return this;
    }

    /**
     * A null screen throws NullPointerException from the getClass() check in
     * ForegroundState.setScreen.
     */
    public final ForegroundStateBuilder setScreen(String value) {
        j();
        ForegroundState.setScreen((ForegroundState) instance, value);
        return this;
    }
}
