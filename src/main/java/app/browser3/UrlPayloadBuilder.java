/*
 * Chainable builder for UrlPayload whose setUrl hands off to UrlPayload.setUrl, which throws on a
 * null url.
 */
package app.browser3;

public final class UrlPayloadBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public UrlPayloadBuilder(com.google.protobuf.t_2 message) {
        super(message);
    }

    public final UrlPayloadBuilder setUrl(String value) {
        j();
        UrlPayload.setUrl((UrlPayload) instance, value);
        return this;
    }
}
