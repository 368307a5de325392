/*
 * Holds an enabled flag and a sample size; DEFAULT is disabled with a sample size of zero.
 */
package imagedecode;

public final class DecodeOptions {

   public static final DecodeOptions DEFAULT = new DecodeOptions(false, 0);

   public final boolean enabled;
   public final int sampleSize;

   public DecodeOptions(boolean enabled, int sampleSize) {
      this.enabled = enabled;
      this.sampleSize = sampleSize;
   }
}
