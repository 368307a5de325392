/*
 * Chainable builder for ServerAddress, which holds a host string and an int port; setters copy on
 * write, then store the value.
 */
package app.browser3;

public final class ServerAddressBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
    public ServerAddressBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final ServerAddressBuilder setHost(String value) {
        copyOnWrite();
        ServerAddress.setHost((ServerAddress) instance, value);
        return this;
    }

    public final ServerAddressBuilder setPort(int value) {
        copyOnWrite();
        // No range check is made here, so zero or negative values are stored as given.
        ServerAddress.setPort((ServerAddress) instance, value);
        return this;
    }
}
