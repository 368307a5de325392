/*
 * Static option keys, each built with a default value, and a helper that puts a SizedCache built
 * with 200 into a builder's memory cache under ImageOptionKeys.decoderKey.
 */
package app.request2;

import caching.SizedCache;

import geometry.Dimension;
import geometry.Size2;

import loading.WhaleLoadAction;

import options.OptionKey;

import values.Strings;

public abstract class CacheDefaults {
    public static final OptionKey bitmapPoolKey = new OptionKey(Strings.DEFAULT);
    public static final OptionKey pooledArrayKey;

    static {
        // Each side is checked with WhaleLoadAction.checkSize before its Dimension is built, so
        // the default Size2 is 4096 by 4096.
        WhaleLoadAction.checkSize(4096);
        Dimension width = new Dimension(4096);
        WhaleLoadAction.checkSize(4096);
        Dimension height = new Dimension(4096);
        pooledArrayKey = new OptionKey(new Size2(width, height));
    }

    public static final OptionKey falseOption = new OptionKey(false);
    public static final OptionKey trueOption = new OptionKey(true);

    public static final void installMemoryCache(ImageRequestBuilder builder) {
        builder.getMemoryCache().entries.put(ImageOptionKeys.decoderKey, new SizedCache(200));
    }
}
