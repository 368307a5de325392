package app.browser3;

public final class ErrorReportBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public ErrorReportBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }
}
