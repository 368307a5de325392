package app.browser;

import kotlinx.serialization.KSerializer;

public final class Serializers {
    /**
     * Returns the shared BrowserInitialConfigSerializer instance, not a new one per call.
     */
    public final KSerializer serializer() {
        return BrowserInitialConfigSerializer.INSTANCE;
    }
}
