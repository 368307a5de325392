package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class TabEventBuilder
        extends
        r_2
        implements
        t0_2 {
    public TabEventBuilder(t_2 message) {
        super(message);
    }

    public final void setTabId(int value) {
        j();
        TabEvent.setTabId((TabEvent) this.i, value);
    }

}
