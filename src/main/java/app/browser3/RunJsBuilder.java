/*
 * Builder whose setFullscreen copies its instance before writing, then stores the flag on it as a
 * FullscreenState and returns the builder for chaining.
 */
package app.browser3;

public final class RunJsBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public RunJsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final RunJsBuilder setFullscreen(boolean value) {
    copyOnWrite();
    FullscreenState.setFullscreen((FullscreenState) instance, value);
    return this;
  }
}
