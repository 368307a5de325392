/*
 * Fluent builder for TabList; addAllTabs calls j(), then hands the whole iterable to
 * TabList.addAllTabs on the cast instance.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class ResponseBuilder2 extends
        r_2
        implements
        t0_2 {
    public ResponseBuilder2(t_2 message) {
        super(message);
    }

    public final ResponseBuilder2 addAllTabs(Iterable value) {
        j();
        TabList.addAllTabs((TabList) instance, value);
        return this;
    }
}
