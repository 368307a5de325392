package app.browser3;


public final class ServerAddress
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ServerAddress DEFAULT_INSTANCE;
    public static final int HOST_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int PORT_FIELD_NUMBER = 2;
    private String host_ = "";
    private int port_;

    static {
        ServerAddress instance = new ServerAddress();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ServerAddress.class, instance);
    }

    public static void setHost(ServerAddress serverAddress, String str) {
        serverAddress.getClass();
        serverAddress.host_ = str;
    }

    public static void setPort(ServerAddress serverAddress, int i) {
        serverAddress.port_ = i;
    }

    public static ServerAddressBuilder newBuilder() {
        return (ServerAddressBuilder) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(
                    DEFAULT_INSTANCE,
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004",
                    new Object[]{"host_", "port_"}
                );
            case 3:
                return new ServerAddress();
            case 4:
                return new ServerAddressBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ServerAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
