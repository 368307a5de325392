/*
 * Immutable triple of minimum thresholds (clicks, days and seconds per day) with value equality
 * over all three fields and a readable toString.
 */
package analytics;

import text.StringBuilderHelper;

import app.browser.MiscUtils;

public final class TrustScoreParams {
   public final int minClicks;
   public final int minDays;
   public final int minSecPerDay;

   public TrustScoreParams(int minClicks, int minDays, int minSecPerDay) {
      this.minClicks = minClicks;
      this.minDays = minDays;
      this.minSecPerDay = minSecPerDay;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrustScoreParams)) {
         return false;
      } else {
         TrustScoreParams that = (TrustScoreParams)other;
         if (this.minClicks != that.minClicks) {
            return false;
         } else if (this.minDays != that.minDays) {
            return false;
         } else {
            return this.minSecPerDay == that.minSecPerDay;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields combine with multiplier 31 in order; for minClicks 1, minDays 2, minSecPerDay 3 the
      // hash is (1*31+2)*31+3 = 1026.
      return (this.minClicks * 31 + this.minDays) * 31 + this.minSecPerDay;
   }

   @Override
   public String toString() {
      // The labels and first two values are placed here, and the last value is appended together
      // with the closing parenthesis.
      StringBuilder builder = StringBuilderHelper.builderWithTwoInts("TrustScoreParams(minClicks=", this.minClicks,
            ", minDays=", this.minDays, ", minSecPerDay=");
      return MiscUtils.appendToBuilder(this.minSecPerDay, ")", builder);
   }
}
