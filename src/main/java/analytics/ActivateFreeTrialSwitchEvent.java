/*
 * BrowserEvent subclass for one analytics event, normally used through INSTANCE; identity rests on
 * the class alone, never on name, flags or params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ActivateFreeTrialSwitchEvent extends BrowserEvent {
   public static final ActivateFreeTrialSwitchEvent INSTANCE = new ActivateFreeTrialSwitchEvent("pro_activate_free_trial_switch", 6, null);

   @Override
   public final boolean equals(Object o) {
      // Any two instances compare equal, matching the one fixed hash every instance returns.
      if (this == o) {
         return true;
      }
      if (!(o instanceof ActivateFreeTrialSwitchEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1622750655;
   }

   @Override
   public final String toString() {
      return "ActivateFreeTrialSwitch";
   }

   public ActivateFreeTrialSwitchEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
