/*
 * Analytics event type on top of BrowserEvent, held as one shared INSTANCE; any two instances are
 * equal and share a constant hash.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class NativeAdImpressionEvent extends BrowserEvent {
   public static final NativeAdImpressionEvent INSTANCE = new NativeAdImpressionEvent("admob_na_impression", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NativeAdImpressionEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1952653175;
   }

   @Override
   public final String toString() {
      return "NativeAdImpression";
   }

   /**
    * Forwards its arguments unchanged; the subclass keeps no state of its own.
    */
   public NativeAdImpressionEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
