package app.browser3;

public final class TextFieldBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public TextFieldBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }
}
