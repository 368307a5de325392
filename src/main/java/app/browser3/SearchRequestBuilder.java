/*
 * Chainable builder that sets a UrlMessage's url, so the message passed in must be a UrlMessage or
 * the cast fails.
 */
package app.browser3;

public final class SearchRequestBuilder extends com.google.protobuf.r_2 implements com.google.protobuf.t0_2 {
    public SearchRequestBuilder(com.google.protobuf.t_2 message) {
        super(message);
    }

    public final SearchRequestBuilder setUrl(String value) {
        j();
        UrlMessage.setUrl((UrlMessage) instance, value);
        return this;
    }
}
