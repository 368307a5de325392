package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.browser.ui3.TaskRunner;

import app.core2.StateObserver;

import app.video.PlatformHooks;

import java.util.LinkedHashMap;

import host.SavedStateOwner;

public final class SavedStateRestorer {
   public final SavedStateOwner owner;
   public final TaskRunner onAttach;
   public final PlatformHooks components;
   public final LinkedHashMap providers;
   public Bundle savedState;
   public boolean restored;
   public boolean attached;
   public boolean canRestore;

   public SavedStateRestorer(SavedStateOwner owner, TaskRunner onAttach) {
      this.owner = owner;
      this.onAttach = onAttach;
      this.components = new PlatformHooks();
      this.providers = new LinkedHashMap();
      this.canRestore = true;
   }

   /**
    * Must run while the owner's lifecycle is still INITIALIZED, and only once; either violation
    * throws IllegalStateException before any side effect.
    */
   public final void attach() {
      LifecycleOwner lifecycleOwner = this.owner;
      if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else if (this.attached) {
         throw new IllegalStateException("SavedStateRegistry was already attached.");
      } else {
         this.onAttach.invoke();
         lifecycleOwner.getLifecycle().addObserver(new StateObserver(1, this));
         // Set only after the callback and observer are in place, so a throw from onAttach leaves
         // the restorer unattached and attach can be called again.
         this.attached = true;
      }
   }
}
