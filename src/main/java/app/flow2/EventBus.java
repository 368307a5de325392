/*
 * Holds one shared EventFlow of PlaybackEvent values, created with the DROP_OLDEST overflow
 * policy; emit suspends when the flow does, while tryEmit never suspends and ignores whether the
 * event was taken.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;


import kotlin.coroutines.Continuation;

import app.sharing.EventFlow;
import app.sharing.StateFlows;

import app.ui9.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventBus {
    public final EventFlow flow;

    public EventBus() {
        BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
        this.flow = StateFlows.create(0, 16, overflow, 1);
    }

    public final Object emit(PlaybackEvent event, Continuation continuation) {
        Object emitted = this.flow.emit(event, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returning the suspension marker lets the calling coroutine resume later; any other
        // result means the emit has finished, so Unit is returned.
        if (emitted == suspended) {
            return emitted;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmit(PlaybackEvent event) {
        this.flow.tryEmit(event);
    }
}
