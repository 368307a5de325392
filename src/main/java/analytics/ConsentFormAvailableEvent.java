/*
 * One analytics event as a BrowserEvent subclass, created once as INSTANCE with its name, flags 6
 * and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ConsentFormAvailableEvent extends BrowserEvent {
   public static final ConsentFormAvailableEvent INSTANCE = new ConsentFormAvailableEvent("admob_consent_form_available", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Any object of this class is accepted as equal, so a separately constructed instance
      // matches INSTANCE.
      if (!(o instanceof ConsentFormAvailableEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 336488241;
   }

   @Override
   public final String toString() {
      return "ConsentFormAvailable";
   }

   public ConsentFormAvailableEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
