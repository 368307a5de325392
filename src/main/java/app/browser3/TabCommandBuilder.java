/*
 * Builder whose setId copies its instance before writing, then stores the long id on it as a
 * TabId2 and returns itself for chaining.
 */
package app.browser3;

public final class TabCommandBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
  public TabCommandBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final TabCommandBuilder setId(long value) {
    copyOnWrite();
    TabId2.setId((TabId2) instance, value);
    return this;
  }
}
