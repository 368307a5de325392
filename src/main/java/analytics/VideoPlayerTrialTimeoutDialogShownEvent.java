/*
 * Declares a single analytics event as a BrowserEvent subclass whose INSTANCE hands the event
 * name, flags 6 and null params to the superclass constructor.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class VideoPlayerTrialTimeoutDialogShownEvent extends BrowserEvent {
   public static final VideoPlayerTrialTimeoutDialogShownEvent INSTANCE = new VideoPlayerTrialTimeoutDialogShownEvent("pro_vp_trial_timeout_dialog", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof VideoPlayerTrialTimeoutDialogShownEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A constant suffices because equals accepts every instance of this class, so equal objects
      // hash alike.
      return 588680652;
   }

   @Override
   public final String toString() {
      return "VideoPlayerTrialTimeoutDialogShown";
   }

   public VideoPlayerTrialTimeoutDialogShownEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
