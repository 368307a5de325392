/*
 * Adapts one lifecycle listener to three kinds of target, chosen by kind: a SpeechController, a
 * SavedStateRestorer, or an r8.e_2 host whose entries follow the lifecycle state.
 */
package app.core2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class LifecycleObserver implements LifecycleEventObserver {
   public final int kind;
   public final Object target;

   public LifecycleObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch (this.kind) {
         case 0: {
            SpeechController controller = (SpeechController) this.target;
            switch (event) {
               // Only ON_STOP stops listening; every other event is ignored.
               case ON_STOP:
                  controller.stopListening();
                  break;
               default:
                  break;
            }
            return;
         }
         case 1: {
            // A new SavingStateObserver is built for every event, so nothing it holds carries over
            // from one event to the next.
            new savedstate.SavingStateObserver((savedstate.SavedStateRestorer) this.target).onStateChanged(owner, event);
            return;
         }
         default: {
            r8.e_2 host = (r8.e_2) this.target;
            // The host records the event's target state first, then, only when host.c is set,
            // copies the same state to each entry from vo.o_2.x0 over host.f and calls b on that
            // entry's state.
            host.q = event.getTargetState();
            if (host.c != null) {
               for (o8.j_2 entry : (ArrayList<o8.j_2>) vo.o_2.x0(host.f)) {
                  r8.c_2 entryState = entry.Q;
                  entryState.a.M = event.getTargetState();
                  entryState.d = event.getTargetState();
                  entryState.b();
               }
            }
            return;
         }
      }
   }
}
