/*
 * Collects PlaybackEvent values into a list of open entries and mirrors whether that list is
 * non-empty into a MutableState Boolean. The kind value picks which event types add and remove
 * entries: 0 uses started and stopped, 1 uses paused and resumed, and any other value uses added
 * against removed or dropped. The list and state come from the caller, so whoever builds the
 * tracker owns them and may share them with other code.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.MutableState;


import app.ui9.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class SubscriptionTracker implements FlowCollector {
    public final int kind;
    public final ArrayList items;
    public final MutableState state;

    public SubscriptionTracker(ArrayList arrayList, MutableState mutableState, int kind) {
        this.kind = kind; this.items = arrayList; this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch ends the same way: after the add or remove, the state becomes true when at
        // least one entry is left and false when the list is empty, so events of unrelated types
        // still refresh the flag.
        switch (kind) {
            case 0: {
                PlaybackEvent event = (PlaybackEvent) obj;
                boolean isAdded = event instanceof PlaybackStarted;
                ArrayList list = this.items;
                if (isAdded) {
                    list.add(event);
                } else if (event instanceof PlaybackStopped) {
                    // Removal passes the stopped event's id to ArrayList.remove; an event that is
                    // neither started nor stopped leaves the list untouched.
                    list.remove(((PlaybackStopped) event).id);
                }
                Boolean isPlaying = !list.isEmpty();
                this.state.setValue(isPlaying);
                return Unit.INSTANCE;
            }
            case 1: {
                PlaybackEvent event = (PlaybackEvent) obj;
                boolean isPaused = event instanceof PlaybackPaused;
                ArrayList list = this.items;
                if (isPaused) {
                    list.add(event);
                } else if (event instanceof PlaybackResumed) {
                    list.remove(((PlaybackResumed) event).id);
                }
                Boolean isAny = !list.isEmpty();
                this.state.setValue(isAny);
                return Unit.INSTANCE;
            }
            default: {
                PlaybackEvent event = (PlaybackEvent) obj;
                boolean isAdded = event instanceof PlaybackAdded;
                ArrayList list = this.items;
                if (isAdded) {
                    list.add(event);
                } else if (event instanceof PlaybackRemoved) {
                    list.remove(((PlaybackRemoved) event).id);
                } else if (event instanceof PlaybackDropped) {
                    list.remove(((PlaybackDropped) event).id);
                }
                Boolean isAny = !list.isEmpty();
                this.state.setValue(isAny);
                return Unit.INSTANCE;
            }
        }
    }
}
