package app.browser3;

public final class TextField extends com.google.protobuf.t_2 implements com.google.protobuf.t0_2 {
    public static final int AUTOCORRECT_FIELD_NUMBER = 5;
    public static final int ERROR_FIELD_NUMBER = 8;
    public static final int HINT_FIELD_NUMBER = 7;
    public static final int LABEL_FIELD_NUMBER = 6;
    public static final int MAX_LINES_FIELD_NUMBER = 9;
    private static final TextField DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.z0_2 PARSER;
    public static final int PASSWORD_FIELD_NUMBER = 4;
    public static final int TEXT_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int VISIBLE_FIELD_NUMBER = 1;
    private boolean autocorrect_;
    private String error_ = "";
    private String hint_ = "";
    private String label_ = "";
    private int maxLines_;
    private boolean password_;
    private String text_ = "";
    private int type_;
    private boolean visible_;

    static {
        TextField defaultInstance = new TextField();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.t_2.u(TextField.class,
                defaultInstance);
    }

    public static void setLabel(TextField target, String label) {
        target.getClass();
        target.label_ = label;
    }

    public static void setHint(TextField target, String hint) {
        target.getClass();
        target.hint_ = hint;
    }

    public static void setError(TextField target, String error) {
        target.getClass();
        target.error_ = error;
    }

    public static void setMaxLines(TextField target, int maxLines) {
        target.maxLines_ = maxLines;
    }

    public static void setVisible(TextField target, boolean visible) {
        target.visible_ = visible;
    }

    public static void setType(TextField target, TextFieldType type) {
        target.getClass();
        target.type_ = type.getNumber();
    }

    public static TextFieldBuilder newBuilder() {
        return (TextFieldBuilder) DEFAULT_INSTANCE.k();
    }

    public static void setText(TextField target, String text) {
        target.getClass();
        text.getClass();
        target.text_ = text;
    }

    public static void setPassword(TextField target, boolean password) {
        target.password_ = password;
    }

    public static void setAutocorrect(TextField target, boolean autocorrect) {
        target.autocorrect_ = autocorrect;
    }

    @Override
    public final Object l(int i) {
        switch (x3.e_2.c(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new com.google.protobuf.d1(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0007\u0002\f\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208\u0007\u0208\b\u0208\t\u0004", new Object[]{"visible_", "type_", "text_", "password_", "autocorrect_", "label_", "hint_", "error_", "maxLines_"});

            case 3:
                return new TextField();
            case 4:
                return new TextFieldBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.z0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TextField.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.s_2(DEFAULT_INSTANCE);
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
