/*
 * Analytics event type extending BrowserEvent, with a shared INSTANCE built once from fixed
 * arguments; its identity is the class itself.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ConsentFormErrorEvent extends BrowserEvent {
   public static final ConsentFormErrorEvent INSTANCE = new ConsentFormErrorEvent("admob_consent_form_error", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ConsentFormErrorEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1845502576;
   }

   @Override
   public final String toString() {
      return "ConsentFormError";
   }

   /**
    * No fields of its own: all three arguments are forwarded to BrowserEvent.
    */
   public ConsentFormErrorEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
