/*
 * Fluent builder for TextField with one setter per field. Each setter calls j() before writing,
 * then hands the held instance to TextField's matching static setter and returns this so calls can
 * chain, for example newBuilder().setVisible(true).setMaxLines(3).
 */
package app.browser3;

public final class TextFieldBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public TextFieldBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }

    public final TextFieldBuilder setVisible(boolean value) {
        j();
        TextField.setVisible((TextField) instance, value);
        return this;
    }

    /**
     * TextField.setType stores type.getNumber() rather than the enum itself, so a null type throws
     * NullPointerException.
     */
    public final TextFieldBuilder setType(TextFieldType value) {
        j();
        TextField.setType((TextField) instance, value);
        return this;
    }

    /**
     * TextField.setText calls getClass on the value, so a null text throws NullPointerException.
     */
    public final TextFieldBuilder setText(String value) {
        j();
        TextField.setText((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setLabel(String value) {
        j();
        TextField.setLabel((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setHint(String value) {
        j();
        TextField.setHint((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setError(String value) {
        j();
        TextField.setError((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setMaxLines(int value) {
        j();
        TextField.setMaxLines((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setPassword(boolean value) {
        j();
        TextField.setPassword((TextField) instance, value);
        return this;
    }

    public final TextFieldBuilder setAutocorrect(boolean value) {
        j();
        TextField.setAutocorrect((TextField) instance, value);
        return this;
    }
}
