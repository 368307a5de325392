/*
 * BrowserEvent subclass for one analytics event; its INSTANCE is shared, and equals, hashCode and
 * toString ignore the constructor arguments.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class NativeAdClickedEvent extends BrowserEvent {
   public static final NativeAdClickedEvent INSTANCE = new NativeAdClickedEvent("admob_na_clicked", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NativeAdClickedEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1100688985;
   }

   @Override
   public final String toString() {
      // Fixed label returned for every instance, distinct from the event name given to the
      // superclass.
      return "NativeAdClicked";
   }

   public NativeAdClickedEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
