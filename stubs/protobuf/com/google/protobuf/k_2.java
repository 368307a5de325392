// Hand-on for protobuf-javalite's ExtensionRegistryLite (R8 name k_2): a() is getEmptyRegistry().
package com.google.protobuf;

public final class k_2 {
    private k_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
