/*
 * Fluent builder that fills a MediaInfo message. Every method calls j(), casts the inherited
 * instance to MediaInfo, forwards to one of MediaInfo's static methods and returns this so calls
 * chain. The instance must be a MediaInfo, or each call throws ClassCastException.
 */
package app.browser3;

import com.google.protobuf.r_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.t_2;

public final class PlaceholderBuilder extends
        r_2 implements
        t0_2 {
    public PlaceholderBuilder(t_2 message) {
        super(message);
    }

    public final PlaceholderBuilder setUrl(String value) {
        j();
        MediaInfo.setUrl((MediaInfo) instance, value);
        return this;
    }

    public final PlaceholderBuilder setMimeType(String value) {
        j();
        MediaInfo.setMimeType((MediaInfo) instance, value);
        return this;
    }

    public final PlaceholderBuilder setTitle(String value) {
        j();
        MediaInfo.setTitle((MediaInfo) instance, value);
        return this;
    }

    public final PlaceholderBuilder setThumbnailUrl(String value) {
        j();
        MediaInfo.setThumbnailUrl((MediaInfo) instance, value);
        return this;
    }

    public final PlaceholderBuilder setSourceUrl(String value) {
        j();
        MediaInfo.setSourceUrl((MediaInfo) instance, value);
        return this;
    }

    public final PlaceholderBuilder setDurationMs(long value) {
        j();
        MediaInfo.setDurationMs((MediaInfo) instance, value);
        return this;
    }

    /**
     * Adds to the existing headers rather than replacing them, so earlier entries stay unless the
     * same key is passed again.
     */
    public final PlaceholderBuilder putAllHeaders(java.util.Map values) {
        j();
        MediaInfo.mutableHeaders((MediaInfo) instance).putAll(values);
        return this;
    }
}
