/*
 * Models a single analytics event as a BrowserEvent whose shared INSTANCE passes its name, flags 6
 * and null params straight to the superclass.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class AdmobInitializedEvent extends BrowserEvent {
   public static final AdmobInitializedEvent INSTANCE = new AdmobInitializedEvent("admob_initialized", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Equality is decided by type alone, so any instance equals INSTANCE.
      if (!(o instanceof AdmobInitializedEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 989458525;
   }

   @Override
   public final String toString() {
      return "AdmobInitialized";
   }

   public AdmobInitializedEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
