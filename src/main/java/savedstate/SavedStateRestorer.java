/*
 * Attaches saved-state handling to a SavedStateRegistryOwner: attach runs the onAttach callback
 * once and registers a SavingStateObserver on the owner's lifecycle. Because providers is a
 * LinkedHashMap, iteration follows insertion order.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import app.video.PlatformHooks;

import java.util.LinkedHashMap;

import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateRestorer {
   public final SavedStateRegistryOwner owner;
   public final Function0 onAttach;
   public final PlatformHooks lock;
   public final LinkedHashMap providers;
   public Bundle restoredState;
   public boolean restored;
   public boolean attached;
   public boolean allowingSavingState;

   public SavedStateRestorer(SavedStateRegistryOwner owner, Function0 onAttach) {
      this.owner = owner;
      this.onAttach = onAttach;
      this.lock = new PlatformHooks();
      this.providers = new LinkedHashMap();
      // Saving is allowed from construction, while the other flags start false and restoredState
      // starts null.
      this.allowingSavingState = true;
   }

   public final void attach() {
      LifecycleOwner lifecycleOwner = this.owner;
      if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else if (this.attached) {
         throw new IllegalStateException("SavedStateRegistry was already attached.");
      } else {
         this.onAttach.invoke();
         lifecycleOwner.getLifecycle().addObserver(new SavingStateObserver(this));
         // attached is set only after onAttach and observer registration both succeed, so a
         // throwing onAttach leaves attached false and a later attach call is not rejected as a
         // second attach.
         this.attached = true;
      }
   }
}
