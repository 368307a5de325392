package app.browser3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public MessageBuilder2(GeneratedMessageLite message) {
        super(message);
    }

}
