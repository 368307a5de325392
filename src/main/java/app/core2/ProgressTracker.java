/*
 * Tracks a progress value against its maximum, with a last-update time that starts at
 * Long.MIN_VALUE.
 */
package app.core2;

public final class ProgressTracker {
   public long lastUpdate;
   public long progressMax;
   public long progressValue;

   public ProgressTracker() {
      this.lastUpdate = Long.MIN_VALUE;
   }

   public final float getProgress() {
      long max = this.progressMax;
      float progress;
      // A zero max returns 0 rather than dividing by zero; value 25 with max 100 gives 0.25.
      if (max == 0L) {
         progress = 0.0F;
      } else {
         progress = (float)this.progressValue / (float)max;
      }

      return progress;
   }
}
