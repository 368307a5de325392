package app.ads;

import ct.KSerializer;

public final class Serializers {
    /**
     * Returns the shared ImpressionSerializer instance, not a new one per call.
     */
    public final KSerializer serializer() {
        return ImpressionSerializer.INSTANCE;
    }
}
