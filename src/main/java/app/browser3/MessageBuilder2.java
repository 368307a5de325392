/*
 * Builds a PlaybackStatus message through chained setters. Each setter first calls copyOnWrite, so
 * the protobuf builder never writes into a message that has already been built and handed out. It
 * then delegates to the matching static setter on PlaybackStatus and returns this.
 */
package app.browser3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    /**
     * The message must be a PlaybackStatus, because every setter casts instance to that type and a
     * different message would fail with ClassCastException.
     */
    public MessageBuilder2(GeneratedMessageLite message) {
        super(message);
    }

    public final MessageBuilder2 setActive(boolean value) {
        copyOnWrite();
        PlaybackStatus.setActive((PlaybackStatus) instance, value);
        return this;
    }

    public final MessageBuilder2 setPaused(boolean value) {
        copyOnWrite();
        PlaybackStatus.setPaused((PlaybackStatus) instance, value);
        return this;
    }

    public final MessageBuilder2 setCurrentTime(float value) {
        copyOnWrite();
        PlaybackStatus.setCurrentTime((PlaybackStatus) instance, value);
        return this;
    }

    public final MessageBuilder2 setDuration(float value) {
        copyOnWrite();
        PlaybackStatus.setDuration((PlaybackStatus) instance, value);
        return this;
    }

    public final MessageBuilder2 setLoading(boolean value) {
        copyOnWrite();
        PlaybackStatus.setLoading((PlaybackStatus) instance, value);
        return this;
    }
}
