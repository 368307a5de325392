/*
 * Fluent builder for EnabledSetting: setEnabled calls j(), then writes the flag into the held
 * instance through EnabledSetting's static setter and returns this for chaining.
 */
package app.browser3;

public final class EnabledSettingBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public EnabledSettingBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }

    public final EnabledSettingBuilder setEnabled(boolean value) {
        j();
        EnabledSetting.setEnabled((EnabledSetting) instance, value);
        return this;
    }
}
