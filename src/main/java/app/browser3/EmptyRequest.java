/*
 * Defines a message with no fields. Its single operation method returns, for each requested
 * operation, a new instance, a builder, the shared default instance, an object built from an info
 * string with no field names, or a lazily created parser.
 */
package app.browser3;

public final class EmptyRequest extends
    com.google.protobuf.t_2 implements
    com.google.protobuf.MessageLiteOrBuilder {
  public EmptyRequest() {
  }

  // Generated-message operations, selected by the operation's ordinal.
  @Override
  public final Object l(int method) {
    switch (x3.e_2.c(method)) {
      case 0: {
        return (byte) 1;
      }
      case 1:
        return null;
      case 2:
          {
            Object[] objects = null;
            String info =
                "\0\0";
            return new com.google.protobuf.d1(DEFAULT_INSTANCE, info, objects);
          }
      case 3: {
        return new EmptyRequest();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        com.google.protobuf.Parser parser = PARSER;
        // This is double-checked locking. Because PARSER is volatile, the unlocked read sees a
        // fully built parser, and the second read inside the lock stops two threads from each
        // creating one.
        if (parser == null) {
          synchronized (EmptyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  private static volatile com.google.protobuf.Parser PARSER;
  /**
   * Created and registered when the class loads, so the builder and parser cases share this one
   * instance.
   */
  private static final EmptyRequest DEFAULT_INSTANCE = new EmptyRequest();
  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EmptyRequest.class, DEFAULT_INSTANCE);
  }
}
