package app.browser3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.d1;
import com.google.protobuf.t_2;

public final class BlockedRequest extends t_2 implements MessageLiteOrBuilder {
    public static final int METHOD_FIELD_NUMBER = 1;
    private String method_ = "";
    public static final int URL_FIELD_NUMBER = 2;
    private String url_ = "";
    public static final int MAIN_FRAME_FIELD_NUMBER = 3;
    private boolean mainFrame_;
    public static final int IS_REDIRECT_FIELD_NUMBER = 4;
    private boolean isRedirect_;
    public static final int HEADERS_FIELD_NUMBER = 5;
    private MapFieldLite headers_ = MapFieldLite.emptyMapField();

    public static final int BLOCKED_FIELD_NUMBER = 6;
    private boolean blocked_;


    private static final BlockedRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BlockedRequest();
        GeneratedMessageLite.registerDefaultInstance(BlockedRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser PARSER;

    @Override
    public final Object l(int method) {
        switch (x3.e_2.c(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new d1(
                        DEFAULT_INSTANCE,
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0032\u0006\u0007",
                        new Object[]{
                                "method_",
                                "url_",
                                "mainFrame_",
                                "isRedirect_",
                                "headers_",
                                DefaultStrings.defaultStringCodec,
                                "blocked_",
                        });
            case 3:
                return new BlockedRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BlockedRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

}
