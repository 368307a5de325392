/*
 * Builds two lookup tables at class load that turn `AdActionType` and `AdType` ordinals into small
 * case numbers starting at 1. Each table has one slot per enum constant, indexed by ordinal. Any
 * slot not assigned keeps Java's default of 0, so callers can use 0 as a no-match case.
 */
package app.ads.compose;

import com.common.components.ads.custom.AdActionType;
import com.common.components.ads.custom.AdType;

/** Maps AdActionType and AdType ordinals to switch case numbers. */
public abstract class AdSwitchMaps {
        public static final int[] $SwitchMap$com$common$components$ads$custom$AdActionType;
        public static final int[] $SwitchMap$com$common$components$ads$custom$AdType;

        static {
                // The array length comes from `values()` at run time, so every ordinal that exists
                // has a slot, even for constants not listed below.
                int[] actionTypeMap = new int[AdActionType.values().length];
                // Each entry is skipped if the constant is missing at runtime.
                try {
                        actionTypeMap[AdActionType.WebFullscreen.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                        actionTypeMap[AdActionType.WebDialog.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                        actionTypeMap[AdActionType.Browser.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                        actionTypeMap[AdActionType.Playstore.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                // After this assignment, for example,
                // `actionTypeMap[AdActionType.Browser.ordinal()]` is 3, and any unlisted
                // constant's slot is 0.
                $SwitchMap$com$common$components$ads$custom$AdActionType = actionTypeMap;
                // The `AdType` table is built the same way: Native is 1, Image is 2, Website is 3,
                // and all other slots are 0.
                int[] adTypeMap = new int[AdType.values().length];
                try {
                        adTypeMap[AdType.Native.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                        adTypeMap[AdType.Image.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                        adTypeMap[AdType.Website.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$com$common$components$ads$custom$AdType = adTypeMap;
        }
}
