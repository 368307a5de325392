package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class UserScript extends
        t_2 implements t0_2 {
    public UserScript() {
        js_ = "";
        allowedOriginRules_ = emptyProtobufList();
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private long code_;

    public final long getCode() {
        return code_;
    }

    public static final int JS_FIELD_NUMBER = 2;
    private String js_;

    public final String getJs() {
        return js_;
    }

    public static final int ALLOWEDORIGINRULES_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList allowedOriginRules_;

    public final com.google.protobuf.Internal.ProtobufList<String> getAllowedOriginRules() {
        return allowedOriginRules_;
    }

    private static final UserScript DEFAULT_INSTANCE;

    static {
        UserScript defaultInstance = new UserScript();
        t_2.u(UserScript.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static UserScript getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static volatile z0_2 PARSER;

    @Override
    public final Object l(int methodToInvoke) {
        switch (x3.e_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "code_",
                        "js_",
                        "allowedOriginRules_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u021a", objects);
            }
            case 3:
                return new UserScript();
            case 4:
                return new MessageBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (UserScript.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            PARSER = localParser =
                                    new s_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return localParser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
