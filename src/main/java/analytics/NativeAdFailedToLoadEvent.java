/*
 * Models one analytics event as a BrowserEvent whose INSTANCE is built once with its name, flags 6
 * and no params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class NativeAdFailedToLoadEvent extends BrowserEvent {
   public static final NativeAdFailedToLoadEvent INSTANCE = new NativeAdFailedToLoadEvent("admob_na_load_failed", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Equality needs only a matching type; name, flags and params play no part.
      if (!(o instanceof NativeAdFailedToLoadEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1872896226;
   }

   @Override
   public final String toString() {
      return "NativeAdFailedToLoad";
   }

   public NativeAdFailedToLoadEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
