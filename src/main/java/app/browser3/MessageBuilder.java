/*
 * Chainable builder for a ResultResponse: each setter writes one field into the wrapped instance
 * and returns this.
 */
package app.browser3;

public final class MessageBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
    public MessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final MessageBuilder setCode(long value) {
        // Detaches the instance from any message already built, so that message stays unchanged.
        copyOnWrite();
        ResultResponse.setCode((ResultResponse) instance, value);
        return this;
    }

    public final MessageBuilder setResult(String value) {
        copyOnWrite();
        ResultResponse.setResult((ResultResponse) instance, value);
        return this;
    }
}
