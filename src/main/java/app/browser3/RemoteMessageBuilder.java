/*
 * Chainable builder for RemoteMessage, whose payload is a oneof. Each setter stores one
 * sub-message together with its field number as the case, so the last setter called wins and
 * replaces any earlier payload. Every setter takes a plain GeneratedMessageLite and casts it to
 * the payload type, so passing the wrong type fails with ClassCastException.
 */
package app.browser3;

public final class RemoteMessageBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder
    implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * RemoteMessage creates builders with its default instance as the starting message.
     */
    public RemoteMessageBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final RemoteMessageBuilder setControlMode(com.google.protobuf.GeneratedMessageLite value) {
        // copyOnWrite must come before the write so that a RemoteMessage returned by an earlier
        // build keeps its payload.
        copyOnWrite();
        // Sets case 1; for example, setControlMode followed by setLog leaves only the log entry,
        // with case 7.
        RemoteMessage.setControlMode((RemoteMessage) instance, (ControlModeMessage) value);
        return this;
    }

    public final RemoteMessageBuilder setKeyboardState(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setKeyboardState((RemoteMessage) instance, (TextField) value);
        return this;
    }

    public final RemoteMessageBuilder setUdpServerInfo(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setUdpServerInfo((RemoteMessage) instance, (ServerAddress) value);
        return this;
    }

    /**
     * Each remaining setter repeats the same copy-then-store pattern with its own case number,
     * here 5 for the app state.
     */
    public final RemoteMessageBuilder setAppState(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setAppState((RemoteMessage) instance, (ForegroundState) value);
        return this;
    }

    public final RemoteMessageBuilder setMediaPlaybackState(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setMediaPlaybackState((RemoteMessage) instance, (PlaybackStatus) value);
        return this;
    }

    public final RemoteMessageBuilder setLog(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setLog((RemoteMessage) instance, (LogEntry) value);
        return this;
    }

    public final RemoteMessageBuilder setIncognitoMode(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setIncognitoMode((RemoteMessage) instance, (EnabledSetting) value);
        return this;
    }

    public final RemoteMessageBuilder setTabsChanged(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setTabsChanged((RemoteMessage) instance, (TabList) value);
        return this;
    }

    public final RemoteMessageBuilder setTabUpdate(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setTabUpdate((RemoteMessage) instance, (TabEvent) value);
        return this;
    }

    public final RemoteMessageBuilder setPong(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        // Pong stores a TabId2 under case 15, replacing whatever payload was set before.
        RemoteMessage.setPong((RemoteMessage) instance, (TabId2) value);
        return this;
    }

    public final RemoteMessageBuilder setVideoPlayerError(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        RemoteMessage.setVideoPlayerError((RemoteMessage) instance, (ErrorReport) value);
        return this;
    }

    public final RemoteMessageBuilder setRawCommand(com.google.protobuf.GeneratedMessageLite value) {
        copyOnWrite();
        // The raw command is a KeyValue and takes case 4.
        RemoteMessage.setRawCommand((RemoteMessage) instance, (KeyValue) value);
        return this;
    }
}
