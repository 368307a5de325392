package app.browser3;

import com.google.protobuf.d1;
import com.google.protobuf.s_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;
import com.google.protobuf.z0_2;

public final class QueryRequest extends
        t_2 implements t0_2 {
    public QueryRequest() {
        query_ = "";
    }

    public static final int QUERY_FIELD_NUMBER = 1;
    private String query_;

    public final String getQuery() {
        return query_;
    }

    private static final QueryRequest DEFAULT_INSTANCE;

    static {
        QueryRequest defaultInstance = new QueryRequest();
        t_2.u(QueryRequest.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static QueryRequest getDefaultInstance() {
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
                        "query_",
                };
                return new d1(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case 3:
                return new QueryRequest();
            case 4:
                return new MessageBuilder(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                z0_2 localParser =
                        PARSER;
                if (localParser == null) {
                    synchronized (QueryRequest.class) {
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
