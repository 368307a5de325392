/*
 * Models one analytics event as a BrowserEvent subclass, exposed as INSTANCE with its name, flags
 * 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class VideoPlayerTrialTimeoutSkipEvent extends BrowserEvent {
   public static final VideoPlayerTrialTimeoutSkipEvent INSTANCE = new VideoPlayerTrialTimeoutSkipEvent("pro_vp_trial_timeout_skip", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // The instanceof test alone decides equality, so two instances built with different names
      // still compare equal.
      if (!(o instanceof VideoPlayerTrialTimeoutSkipEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1993232964;
   }

   @Override
   public final String toString() {
      return "VideoPlayerTrialTimeoutSkip";
   }

   public VideoPlayerTrialTimeoutSkipEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
