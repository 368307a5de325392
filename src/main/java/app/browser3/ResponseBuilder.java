package app.browser3;

public final class ResponseBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public ResponseBuilder(com.google.protobuf.t_2 message) {
        super(message);
    }
}
