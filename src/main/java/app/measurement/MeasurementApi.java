/*
 * Turns the platform MeasurementManager's callback-style requests into suspending calls that take
 * a Continuation. Every public instance method forwards to a static Impl method and passes this as
 * the api argument. For status, source and trigger requests, the Impl wraps the caller's
 * intercepted continuation in a ResultContinuation. It then hands the platform a SwitchingExecutor
 * in mode 0 and a ContinuationCallback around that continuation, and returns getResult. That
 * result is either the COROUTINE_SUSPENDED marker, with the answer delivered later through the
 * callback, or the value already delivered. runInBackgroundImpl instead starts a SuspendTask
 * through CoroutineBuilders.runSuspend.
 */
package app.measurement;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import app.catalog.IconCatalog;


import app.coroutines.CoroutineBuilders;
import app.coroutines.ResultContinuation;

import app.interception.ContinuationIntrinsics;

import app.outcome.ContinuationCallback;

import app.ui9.Unit;


public abstract class MeasurementApi extends IconCatalog {
    /**
     * Platform service that the Impl methods reach through their api argument; it is final and set
     * only by the constructor.
     */
    public final MeasurementManager measurementManager;

    public MeasurementApi(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public static Object deleteRegistrationsImpl(MeasurementApi api, Pending pending, Continuation<? super Unit> continuation) {
        new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation)).initCancellability();
        MeasurementManager manager = api.measurementManager;
        throw null;
    }

    public static Object getStatusImpl(MeasurementApi api, Continuation<? super Integer> continuation) {
        // Intercepting first means the callback resumes the caller through its dispatcher, and
        // cancellability is set up before the platform request is issued.
        ResultContinuation resultContinuation = new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation));
        resultContinuation.initCancellability();
        // Mode 0 runs the callback inline on whatever thread the platform uses to deliver it, and
        // ContinuationCallback then completes resultContinuation.
        api.measurementManager.getMeasurementApiStatus(new SwitchingExecutor(0), new ContinuationCallback(resultContinuation));
        Object result = resultContinuation.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returned without mapping, so the caller gets either the suspension marker or the status
        // Integer itself.
        return result;
    }

    public static Object runInBackgroundImpl(MeasurementApi api, PlayerCommand playerCommand, Continuation<? super Unit> continuation) {
        // Starts a SuspendTask built around api under the caller's continuation.
        Object runSuspend = CoroutineBuilders.runSuspend(new SuspendTask(api, null, 0), continuation);
        // The marker is passed up unchanged so the caller suspends too, and any finished value is
        // replaced by Unit.instance because the declared result type is Unit.
        if (runSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runSuspend;
        }
        return Unit.instance;
    }

    public static Object registerSourceImpl(MeasurementApi api, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        ResultContinuation resultContinuation = new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation));
        resultContinuation.initCancellability();
        api.measurementManager.registerSource(uri, inputEvent, new SwitchingExecutor(0), new ContinuationCallback(resultContinuation));
        Object result = resultContinuation.getResult();
        // Example: if the platform has already called back, the result is the delivered value and
        // Unit.instance is returned at once. Otherwise the marker goes up and the caller resumes
        // when the callback fires.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.instance;
    }

    public static Object registerTriggerImpl(MeasurementApi api, Uri uri, Continuation<? super Unit> continuation) {
        ResultContinuation resultContinuation = new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation));
        resultContinuation.initCancellability();
        api.measurementManager.registerTrigger(uri, new SwitchingExecutor(0), new ContinuationCallback(resultContinuation));
        Object result = resultContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.instance;
    }

    public static Object registerWebSourceImpl(MeasurementApi api, PropertyTypeTables propertyTypeTables, Continuation<? super Unit> continuation) {
        new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation)).initCancellability();
        MeasurementManager manager = api.measurementManager;
        throw null;
    }

    public static Object registerWebTriggerImpl(MeasurementApi api, HttpServiceConnection httpServiceConnection, Continuation<? super Unit> continuation) {
        new ResultContinuation(1, ContinuationIntrinsics.intercepted(continuation)).initCancellability();
        MeasurementManager manager = api.measurementManager;
        throw null;
    }

    /**
     * The overrides keep the continuation-passing shape, so callers must check for
     * COROUTINE_SUSPENDED before using the returned value.
     */
    @Override
    public Object getStatus(Continuation<? super Integer> continuation) {
        return getStatusImpl(this, continuation);
    }

    @Override
    public Object registerSourceAsync(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    @Override
    public Object registerTriggerAsync(Uri uri, Continuation<? super Unit> continuation) {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebSourceAsync(PropertyTypeTables propertyTypeTables, Continuation<? super Unit> continuation) {
        return registerWebSourceImpl(this, propertyTypeTables, continuation);
    }

    public Object registerWebTriggerAsync(HttpServiceConnection httpServiceConnection, Continuation<? super Unit> continuation) {
        return registerWebTriggerImpl(this, httpServiceConnection, continuation);
    }

    public Object runInBackgroundAsync(PlayerCommand playerCommand, Continuation<? super Unit> continuation) {
        return runInBackgroundImpl(this, playerCommand, continuation);
    }

    public Object deleteRegistrationsAsync(Pending pending, Continuation<? super Unit> continuation) {
        return deleteRegistrationsImpl(this, pending, continuation);
    }
}
