/*
 * Defines a single analytics event as a BrowserEvent subclass, exposed as INSTANCE with the event
 * name, flags 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ConsentGatheredEvent extends BrowserEvent {
   public static final ConsentGatheredEvent INSTANCE = new ConsentGatheredEvent("admob_consent_gathered", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ConsentGatheredEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // One constant for all instances, agreeing with equals, which looks only at the type.
      return -1424991346;
   }

   @Override
   public final String toString() {
      return "ConsentGathered";
   }

   public ConsentGatheredEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
