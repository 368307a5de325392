package app.browser3;

public final class RemoteMessageBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
    public RemoteMessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
