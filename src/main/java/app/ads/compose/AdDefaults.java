/*
 * Holds a single int constant, `NONE`, whose value is zero.
 */
package app.ads.compose;

public abstract class AdDefaults {
        public static final int NONE = 0;
}
