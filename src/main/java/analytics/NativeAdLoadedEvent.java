/*
 * One analytics event as a BrowserEvent subclass, reached through INSTANCE, which carries the
 * event name, flags 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class NativeAdLoadedEvent extends BrowserEvent {
   public static final NativeAdLoadedEvent INSTANCE = new NativeAdLoadedEvent("admob_na_loaded", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NativeAdLoadedEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Constant hash for every instance, consistent with the type-only equality check.
      return 778878597;
   }

   @Override
   public final String toString() {
      return "NativeAdLoaded";
   }

   public NativeAdLoadedEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
