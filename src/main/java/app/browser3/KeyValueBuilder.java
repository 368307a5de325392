/*
 * Fluent builder for KeyValue whose setters call j(), then store the string on the cast instance
 * through KeyValue's static setters.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class KeyValueBuilder
        extends
        r_2
        implements
        t0_2 {
    public KeyValueBuilder(t_2 message) {
        super(message);
    }

    /**
     * A null key or value throws NullPointerException inside KeyValue's setters.
     */
    public final KeyValueBuilder setKey(String value) {
        j();
        KeyValue.setKey((KeyValue) instance, value);
        return this;
    }

    public final KeyValueBuilder setValue(String value) {
        j();
        KeyValue.setValue((KeyValue) instance, value);
        return this;
    }
}
