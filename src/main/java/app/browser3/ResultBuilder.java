/*
 * Fluent builder for ControlModeMessage whose only setter calls j(), then passes the ControlMode
 * to ControlModeMessage.setMode on the cast instance.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class ResultBuilder extends
        r_2 implements t0_2 {
    public ResultBuilder(t_2 message) {
        super(message);
    }

    public final ResultBuilder setMode(ControlMode value) {
        j();
        ControlModeMessage.setMode((ControlModeMessage) instance, value);
        return this;
    }
}
