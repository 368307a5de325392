package app.browser;

import ct.KSerializer;

public final class Serializers {
    /**
     * Returns the shared BrowserInitialConfigSerializer instance, not a new one per call.
     */
    public final KSerializer serializer() {
        return BrowserInitialConfigSerializer.INSTANCE;
    }
}
