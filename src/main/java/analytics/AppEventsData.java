/*
 * Immutable snapshot of usage counters: app starts, distinct start days, clicks, screen time in
 * seconds for today and overall, and video player starts. Value semantics come from equals and
 * hashCode over all six fields, and toString prints one field per line.
 */
package analytics;

import text.StringBuilderHelper;

import app.browser.MiscUtils;

public final class AppEventsData {
   /**
    * Shared all-zero value; its hashCode works out to 0 since every term in the formula is zero.
    */
   public static final AppEventsData EMPTY = new AppEventsData(0, 0, 0, 0L, 0L, 0);
   public final int appStartCount;
   public final int appStartDifferentDaysCount;
   public final int clickCount;
   public final long todayScreenTimeSeconds;
   public final long totalScreenTimeSeconds;
   public final int videoPlayerStarted;

   public AppEventsData(int appStartCount, int appStartDifferentDaysCount, int clickCount, long todayScreenTimeSeconds, long totalScreenTimeSeconds, int videoPlayerStarted) {
      this.appStartCount = appStartCount;
      this.appStartDifferentDaysCount = appStartDifferentDaysCount;
      this.clickCount = clickCount;
      this.todayScreenTimeSeconds = todayScreenTimeSeconds;
      this.totalScreenTimeSeconds = totalScreenTimeSeconds;
      this.videoPlayerStarted = videoPlayerStarted;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppEventsData)) {
         return false;
      } else {
         AppEventsData that = (AppEventsData)other;
         if (this.appStartCount != that.appStartCount) {
            return false;
         } else if (this.appStartDifferentDaysCount != that.appStartDifferentDaysCount) {
            return false;
         } else if (this.clickCount != that.clickCount) {
            return false;
         } else if (this.todayScreenTimeSeconds != that.todayScreenTimeSeconds) {
            return false;
         } else if (this.totalScreenTimeSeconds != that.totalScreenTimeSeconds) {
            return false;
         } else {
            return this.videoPlayerStarted == that.videoPlayerStarted;
         }
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier chain over the fields in declaration order, so reordering the terms
      // changes every hash; the int fields enter directly.
      int result = ((this.appStartCount * 31 + this.appStartDifferentDaysCount) * 31 + this.clickCount) * 31;
      // Each long is folded to an int by xoring its high and low 32 bits, e.g. 5 seconds gives 5 ^
      // 0 = 5, while 2^32 seconds gives (2^32 + 1) cast to int = 1.
      long today = this.todayScreenTimeSeconds;
      long total = this.totalScreenTimeSeconds;
      return ((result + (int)(today ^ today >>> 32)) * 31 + (int)(total ^ total >>> 32)) * 31 + this.videoPlayerStarted;
   }

   @Override
   public String toString() {
      // The text spans several lines, with each field on its own indented line and the closing
      // parenthesis on a line of its own.
      StringBuilder builder = StringBuilderHelper.builderWithTwoInts("AppEventsData(\n  appStartCount=", this.appStartCount,
            ",\n  appStartDifferentDaysCount=", this.appStartDifferentDaysCount, ",\n  clickCount=")
            .append(this.clickCount).append(",\n  todayScreenTimeSeconds=").append(this.todayScreenTimeSeconds)
            .append(",\n  totalScreenTimeSeconds=").append(this.totalScreenTimeSeconds).append(",\n  videoPlayerStarted=");
      return MiscUtils.appendToBuilder(this.videoPlayerStarted, "\n)", builder);
   }
}
