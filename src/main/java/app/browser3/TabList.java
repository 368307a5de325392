package app.browser3;


public final class TabList
    extends com.google.protobuf.t_2
    implements com.google.protobuf.MessageLiteOrBuilder {
    private static final TabList DEFAULT_INSTANCE;
    public static final int TABS_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList tabs_;

    static {
        TabList instance = new TabList();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TabList.class, instance);
    }

    public TabList() {
        this.tabs_ = emptyProtobufList();
    }

    public static void addAllTabs(TabList tabList, Iterable arrayList) {
        com.google.protobuf.Internal.ProtobufList tabs = tabList.tabs_;
        // An immutable list is replaced by a mutable copy before adding.
        if (!tabs.isModifiable()) {
            tabList.tabs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tabs);
        }
        com.google.protobuf.a_2.h(tabList.tabs_, arrayList);
    }

    public static ResponseBuilder2 newBuilder() {
        return (ResponseBuilder2) DEFAULT_INSTANCE.k();
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"tabs_", TabInfo.class});
            case 3:
                return new TabList();
            case 4:
                return new ResponseBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TabList.class) {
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
