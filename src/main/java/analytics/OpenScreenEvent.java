/*
 * BrowserEvent subclass for one analytics event, shared as INSTANCE; equality and hashing depend
 * on the class alone.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class OpenScreenEvent extends BrowserEvent {
   public static final OpenScreenEvent INSTANCE = new OpenScreenEvent("pro_open_screen", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof OpenScreenEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1914565068;
   }

   @Override
   public final String toString() {
      // String conversion gives this label, not the event name passed to the superclass.
      return "Open";
   }

   public OpenScreenEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
