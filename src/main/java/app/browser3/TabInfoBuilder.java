/*
 * Builder for TabInfo with five setters. Each one copies the held instance, delegates to the
 * matching static TabInfo setter, and returns the builder for chaining.
 */
package app.browser3;

public final class TabInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public TabInfoBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final TabInfoBuilder setId(int value) {
    // Copying first keeps this write from changing a message already built from this builder.
    copyOnWrite();
    TabInfo.setId((TabInfo) instance, value);
    return this;
  }

  public final TabInfoBuilder setTitle(String value) {
    // A null title makes TabInfo.setTitle throw NullPointerException before anything is stored.
    copyOnWrite();
    TabInfo.setTitle((TabInfo) instance, value);
    return this;
  }

  public final TabInfoBuilder setUrl(String value) {
    copyOnWrite();
    TabInfo.setUrl((TabInfo) instance, value);
    return this;
  }

  public final TabInfoBuilder setActive(boolean value) {
    copyOnWrite();
    TabInfo.setActive((TabInfo) instance, value);
    return this;
  }

  public final TabInfoBuilder setIncognito(boolean value) {
    copyOnWrite();
    TabInfo.setIncognito((TabInfo) instance, value);
    return this;
  }
}
