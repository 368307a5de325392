/*
 * Option keys, each created with its default value, and two readers that pull the bitmap config
 * and the color space out of a MessageLevelSwitchMap through OptionsReader.get.
 */
package app.request2;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import bitmap.ConfigDefaults;

import caching.DecoderProvider;

import colors.ColorSpaceConverter;

import core.OptionsReader;

import options.OptionKey;

public abstract class ImageOptionKeys {
    public static final OptionKey decoderKey = new OptionKey(DecoderProvider.DEFAULT);
    public static final OptionKey configKey = new OptionKey(ConfigDefaults.DEFAULT_CONFIG);
    public static final OptionKey emptyKey = new OptionKey(null);
    public static final OptionKey enableFlagKey = new OptionKey(Boolean.TRUE);
    public static final OptionKey unusedKey = new OptionKey(null);
    public static final OptionKey useHardwareFlagKey = new OptionKey(Boolean.TRUE);
    public static final OptionKey disabledFlagKey = new OptionKey(Boolean.FALSE);

    /**
     * The stored value is cast to Bitmap.Config, so a value of any other type under configKey
     * throws ClassCastException.
     */
    public static final Bitmap.Config getBitmapConfig(MessageLevelSwitchMap options) {
        return (Bitmap.Config) OptionsReader.get(options, configKey);
    }

    /**
     * Reads emptyKey, whose default is null, and hands the raw value to
     * ColorSpaceConverter.convert.
     */
    public static final ColorSpace getColorSpace(MessageLevelSwitchMap options) {
        return ColorSpaceConverter.convert(OptionsReader.get(options, emptyKey));
    }
}
