/*
 * Hands out the shared ImpressionSerializer instance, and each call returns that same object.
 */
package app.ads;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    public final KSerializer serializer() {
        return ImpressionSerializer.INSTANCE;
    }
}
