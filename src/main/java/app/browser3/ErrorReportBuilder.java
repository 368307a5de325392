/*
 * Fluent builder for ErrorReport: each setter calls j() first, then writes one field into the held
 * instance through ErrorReport's matching static setter, and returns this so calls can chain.
 */
package app.browser3;

public final class ErrorReportBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public ErrorReportBuilder(com.google.protobuf.t_2 defaultInstance) {
        super(defaultInstance);
    }

    /**
     * ErrorReport.setUrl calls getClass on the value, so a null url throws NullPointerException;
     * setMessage does the same.
     */
    public final ErrorReportBuilder setUrl(String value) {
        j();
        ErrorReport.setUrl((ErrorReport) instance, value);
        return this;
    }

    public final ErrorReportBuilder setErrorCode(int value) {
        j();
        ErrorReport.setErrorCode((ErrorReport) instance, value);
        return this;
    }

    public final ErrorReportBuilder setStatusCode(int value) {
        j();
        ErrorReport.setStatusCode((ErrorReport) instance, value);
        return this;
    }

    public final ErrorReportBuilder setMessage(String value) {
        j();
        ErrorReport.setMessage((ErrorReport) instance, value);
        return this;
    }
}
