package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the owner's start and stop for the saved-state registry: saving is allowed while the
 * owner is started. Kind 1 of the merged app.core2.LifecycleObserver, moved into its own class;
 * the merged class hands it on.
 */
public final class SavingStateObserver implements LifecycleEventObserver {
   public final SavedStateRestorer registry;

   public SavingStateObserver(SavedStateRestorer registry) {
      this.registry = registry;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      SavedStateRestorer registry = this.registry;
      // Events other than ON_START and ON_STOP leave allowingSavingState unchanged.
      if (event == Lifecycle.Event.ON_START) {
         registry.allowingSavingState = true;
      } else if (event == Lifecycle.Event.ON_STOP) {
         registry.allowingSavingState = false;
      }
   }
}
