/*
 * Defines one analytics event as a BrowserEvent subclass; the INSTANCE field is built once with
 * the event name, flags 6 and no params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class AppPinModalViewEvent extends BrowserEvent {
   public static final AppPinModalViewEvent INSTANCE = new AppPinModalViewEvent("pro_app_pin_modal_view", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof AppPinModalViewEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // A constant hash suits equals, which treats every instance of this class as equal.
      return -483525772;
   }

   @Override
   public final String toString() {
      return "AppPINModalView";
   }

   public AppPinModalViewEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
