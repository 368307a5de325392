/*
 * Analytics event type built on BrowserEvent, created once as INSTANCE; instances are
 * interchangeable because equality and hashing look only at the class.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class VideoPlayerTrialTimeoutGetProClickedEvent extends BrowserEvent {
   public static final VideoPlayerTrialTimeoutGetProClickedEvent INSTANCE = new VideoPlayerTrialTimeoutGetProClickedEvent("pro_vp_trial_timeout_pro_click", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof VideoPlayerTrialTimeoutGetProClickedEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1833331987;
   }

   @Override
   public final String toString() {
      // String conversion yields this fixed label rather than the event name handed to the
      // superclass.
      return "VideoPlayerTrialTimeoutGetProClicked";
   }

   public VideoPlayerTrialTimeoutGetProClickedEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
