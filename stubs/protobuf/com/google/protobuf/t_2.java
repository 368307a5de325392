// Hand-on for protobuf-javalite's GeneratedMessageLite (R8 name t_2): the app's messages extend it, and the
// real runtime parses and serializes them. The runtime's dynamicMethod is handed to l(int), which takes the
// unboxed MethodToInvoke (ordinal + 1, as x3.e_2 reads it).
package com.google.protobuf;

public abstract class t_2 extends GeneratedMessageLite {

    public abstract Object l(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = l(method.ordinal() + 1);
        if (result instanceof d1) {
            d1 info = (d1) result;
            return newMessageInfo(info.a, info.b, info.c);
        }
        return result;
    }

    public final GeneratedMessageLite.Builder k() {
        return (GeneratedMessageLite.Builder) createBuilder();
    }

    public static void u(Class type, t_2 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public static t_2 t(t_2 defaultInstance, byte[] input, int offset, int length, ExtensionRegistryLite registry)
            throws c0_2 {
        try {
            return (t_2) defaultInstance.getParserForType().parsePartialFrom(input, offset, length, registry);
        } catch (InvalidProtocolBufferException e) {
            throw new c0_2(e.getMessage());
        }
    }

    public static boolean o(t_2 message, boolean shouldMemoize) {
        return message.isInitialized();
    }

    public static Internal.ProtobufList r(Internal.ProtobufList list) {
        return mutableCopy(list);
    }
}
