/*
 * Runs one of several unrelated tasks, chosen by kind, on whatever thread executes it. The
 * constructors fill six untyped slots, and run() casts them back per kind. Kind 0 returns trigger
 * URIs to a callback. Kinds 1 and 2 fetch conditional properties from a remote service. Kind 3
 * reports a cancelled precache, kind 4 reports an attribution error and pings a click URL, and
 * kind 5 initializes a mediation adapter. Any other kind requests a consent info update. Because
 * each constructor assigns the slots in its own order, a kind only works when it is built with the
 * constructor whose slot layout run() expects for it.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.leanback.widget.y0_2;

import com.google.android.gms.internal.ads.cc0;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.f90;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.gk0;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.iu_2;
import com.google.android.gms.internal.ads.lg_2;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.np_2;
import com.google.android.gms.internal.ads.pm0;

import adsconfig.AdsConfig;
import app.adapter.TaggedWrapper;
import app.ads3.MultiRoleAdapter;
import app.core3.ImageRequester;
import app.core3.StateHolder;
import app.main.MainActivity2;
import callbacks.ConsentHolder;
import consent.AdError;
import consent.BackgroundExecutor;
import consent.ComponentRegistry;
import consent.ConsentStore;
import consent.DeviceHasher;
import consent.ErrorRunnable;
import consent.FormBuilder;
import consent.FormDefinition;
import errors.InvalidStateException;
import logging.AppLogger;
import requests.RequestExecutor;
import runtime.MultiHandler;
import wrapper.ObjectHolder;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;

    /**
     * Meaning depends on kind: the UriHelper for 0, the AtomicReference for 1, a String for 2 and
     * 3, the ImageRequester for 4, the g90 for 5 and the ComponentRegistry otherwise.
     */
    public final Object payload;

    /**
     * A String for kinds 0 to 5; in the consent path it carries the MultiRoleAdapter that errors
     * are reported to.
     */
    public final Object tag;

    public final Object extra;

    public final Object detail;

    /**
     * Carries the callback or client each kind reports through, such as the RemoteClient for kinds
     * 1 and 2 or the ConsentHolder in the consent path.
     */
    public final Object holder;

    /**
     * Generic layout whose parameter order differs from the kind-specific constructors. The tag is
     * an Object, so it fits kind 0 (String app id) and the consent path (MultiRoleAdapter).
     */
    public ActionRunnable(Object payload, Object detail, Object extra, Object holder, Object tag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.detail = detail;
        this.extra = extra;
        this.holder = holder;
        this.tag = tag;
    }

    /**
     * Slot layout for kind 5: the adapter class name goes into tag and the config list into
     * holder.
     */
    public ActionRunnable(g90 initializer, String adapterClass, f90 callback, mk0 adapter, ArrayList configs) {
        this.kind = 5;
        this.payload = initializer;
        this.tag = adapterClass;
        this.detail = callback;
        this.extra = adapter;
        this.holder = configs;
    }

    /**
     * Slot layout for kind 1: the AtomicReference that receives the result goes into payload and
     * the client into holder.
     */
    public ActionRunnable(RemoteClient client, AtomicReference atomicReference, String tag, String extra, AdRequestParams params) {
        this.kind = 1;
        this.payload = atomicReference;
        this.tag = tag;
        this.extra = extra;
        this.detail = params;
        this.holder = client;
    }

    /**
     * Slot layout for kind 4: the click URL goes into tag and the Throwable being reported into
     * detail.
     */
    public ActionRunnable(ImageRequester imageRequester, Throwable throwable, pm0 pinger, String url, TaggedWrapper wrapper) {
        this.kind = 4;
        this.payload = imageRequester;
        this.detail = throwable;
        this.extra = pinger;
        this.tag = url;
        this.holder = wrapper;
    }

    /**
     * Takes the holder first and requires both tag and payload to be Strings, which matches kinds
     * 2 and 3.
     */
    public ActionRunnable(Object holder, String tag, String payload, Object detail, Object extra, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.payload = payload;
        this.detail = detail;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BundleUtils bundleUtils;
        List conditionalProperties;
        switch (this.kind) {
            case 0:
                UriHelper uriHelper = (UriHelper) this.payload;
                AdRequestParams requestParams = (AdRequestParams) this.detail;
                Bundle extras = (Bundle) this.extra;
                ResultCallback resultCallback = (ResultCallback) this.holder;
                String appId = (String) this.tag;
                Environment2 environment = uriHelper.environment;
                // The environment is prepared before it derives trigger URIs from the request
                // params and extras.
                environment.prepare();
                List triggerUris = environment.getTriggerUris(requestParams, extras);
                try {
                    // A RemoteException while delivering is logged with the app id and swallowed,
                    // so run() returns normally either way.
                    resultCallback.deliverTriggerUris(triggerUris);
                    return;
                } catch (RemoteException e) {
                    environment.getLogger().error.logWithTwoArgs("Failed to return trigger URIs for app", appId, e);
                    return;
                }
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // notify() below needs this monitor, and without it the call would throw
                // IllegalMonitorStateException. A thread waiting on the same reference wakes once
                // a result or an empty list has been set.
                synchronized (atomicReference) {
                    // The finally of this outer try notifies on every exit, including unchecked
                    // exceptions, so a waiter is never left blocked.
                    try {
                        try {
                            RemoteService service = ((RemoteClient) this.holder).service;
                            if (service == null) {
                                ErrorLogger logger = ((AppMeasurementService) ((RemoteClient) this.holder).owner).logger;
                                AppMeasurementService.checkInitialized(logger);
                                logger.error.logWithThreeArgs("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.tag, (String) this.extra);
                                // With no service connected the waiter receives an empty list
                                // instead of an unset reference.
                                atomicReference.set(Collections.emptyList());
                            } else {
                                // TextUtils.isEmpty(null) returns true, so the per-tag query that
                                // passes the request params is the branch taken.
                                if (TextUtils.isEmpty(null)) {
                                    String tag = (String) this.tag;
                                    String extra = (String) this.extra;
                                    conditionalProperties = service.getConditionalProperties(tag, extra, (AdRequestParams) this.detail);
                                } else {
                                    conditionalProperties = service.getConditionalPropertiesForApp(null, (String) this.tag, (String) this.extra);
                                }
                                atomicReference.set(conditionalProperties);
                                ((RemoteClient) this.holder).afterServiceCall();
                            }
                        } catch (RemoteException e) {
                                ErrorLogger logger = ((AppMeasurementService) ((RemoteClient) this.holder).owner).logger;
                                AppMeasurementService.checkInitialized(logger);
                                // On a remote failure the exception is logged in place of the
                                // request params, and the waiter again receives an empty list.
                                logger.error.logWithThreeArgs("(legacy) Failed to get conditional properties; remote exception", null, (String) this.tag, e);
                                ((AtomicReference) this.payload).set(Collections.emptyList());
                            }
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            case 2:
                String tagText = (String) this.tag;
                com.google.android.gms.internal.measurement.l0_2 receiver = (com.google.android.gms.internal.measurement.l0_2) this.extra;
                String payloadText = (String) this.payload;
                // Starts empty, so the receiver gets an empty list when the service is missing or
                // the call throws.
                ArrayList propertyBundles = new ArrayList();
                RemoteClient client = (RemoteClient) this.holder;
                AppMeasurementService measurementService = (AppMeasurementService) client.owner;
                try {
                    RemoteService remoteService = client.service;
                    if (remoteService == null) {
                        ErrorLogger logger = measurementService.logger;
                        AppMeasurementService.checkInitialized(logger);
                        logger.error.logWithTwoArgs("Failed to get conditional properties; not connected to service", tagText, payloadText);
                    } else {
                        propertyBundles = BundleUtils.toBundles(remoteService.getConditionalProperties(tagText, payloadText, (AdRequestParams) this.detail));
                        client.afterServiceCall();
                    }
                } catch (RemoteException e) {
                    ErrorLogger logger = measurementService.logger;
                    AppMeasurementService.checkInitialized(logger);
                    logger.error.logWithThreeArgs("Failed to get conditional properties; remote exception", tagText, payloadText, e);
                } finally {
                    // Runs in the finally, so the receiver is answered on every path, including
                    // errors.
                    bundleUtils = measurementService.utils;
                    AppMeasurementService.checkStarted(bundleUtils);
                    bundleUtils.sendList(receiver, propertyBundles);
                }
                return;
            case 3:
                String message = (String) this.extra;
                String reason = (String) this.detail;
                iu_2 cache = (iu_2) this.holder;
                String src = (String) this.tag;
                String cachedSrc = (String) this.payload;
                HashMap eventParams = new HashMap();
                eventParams.put("event", "precacheCanceled");
                eventParams.put("src", src);
                // cachedSrc is only added when non-empty; the same holds for message below.
                if (!TextUtils.isEmpty(cachedSrc)) {
                    eventParams.put("cachedSrc", cachedSrc);
                }
                // Group the cancel reason into a category; anything else counts as internal.
                String type = "internal";
                // For example, reason "downloadTimeout" gives type "network" and "noCacheDir"
                // gives "io", while "unknown" keeps "internal". A null reason would throw
                // NullPointerException here, because switch on a String dereferences it.
                switch (reason) {
                    case "badUrl":
                    case "downloadTimeout":
                        type = "network";
                        break;
                    case "sizeExceeded":
                    case "externalAbort":
                        type = "policy";
                        break;
                    case "expireFailed":
                    case "noCacheDir":
                        type = "io";
                        break;
                    default:
                        break;
                }
                eventParams.put("type", type);
                eventParams.put("reason", reason);
                if (!TextUtils.isEmpty(message)) {
                    eventParams.put("message", message);
                }
                iu_2.h(cache, eventParams);
                return;
            case 4:
                hg_2 flag = lg_2.Z9;
                // Unboxing requires the flag to have a non-null Boolean in the map. The flag picks
                // which reporter field is rebuilt from reporter.a and which event name the
                // Throwable is logged under.
                if (((Boolean) AdsConfig.instance.flags.get(flag)).booleanValue()) {
                    cy reporter = (cy) ((ImageRequester) this.payload).reporter;
                    reporter.i = np_2.e(reporter.a);
                    reporter.i.c("AttributionReporting.registerSourceAndPingClickUrl", (Throwable) this.detail);
                } else {
                    cy reporter = (cy) ((ImageRequester) this.payload).reporter;
                    reporter.h = np_2.a(reporter.a);
                    reporter.h.c("AttributionReportingSampled.registerSourceAndPingClickUrl", (Throwable) this.detail);
                }
                ((pm0) this.extra).b((String) this.tag, (TaggedWrapper) this.holder, null);
                return;
            case 5:
                g90 initializer = (g90) this.payload;
                String adapterClass = (String) this.tag;
                f90 initCallback = (f90) this.detail;
                mk0 adapter = (mk0) this.extra;
                ArrayList configs = (ArrayList) this.holder;
                try {
                    // For this adapter class the callback's b() is called directly and the adapter
                    // itself is not invoked.
                    if (Objects.equals(adapterClass, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        initCallback.b();
                    } else {
                        // initializer.g.get() may yield null, in which case the context falls back
                        // to initializer.f.
                        Context context = (Context) initializer.g.get();
                        if (context == null) {
                            context = initializer.f;
                        }
                        try {
                            adapter.a.D1(new ObjectHolder(context), initCallback, configs);
                        } catch (Throwable throwable) {
                            // Wrapping every Throwable from D1 as gk0 routes all adapter failures
                            // to the catch below, which reports them as a missing initialize()
                            // method.
                            throw new gk0(throwable);
                        }
                    }
                } catch (gk0 notImplemented) {
                    try {
                        initCallback.d4("Failed to initialize adapter. " + adapterClass + " does not implement the initialize() method.");
                    } catch (RemoteException e) {
                        // If reporting the failure also fails remotely, it is only logged.
                        AppLogger.logError("", e);
                    }
                } catch (RemoteException e) {
                    // A RemoteException from calling b() on the callback is not swallowed; it is
                    // rethrown wrapped.
                    throw new InvalidStateException(e);
                }
                return;
            default:
                ComponentRegistry registry = (ComponentRegistry) this.payload;
                MainActivity2 activity = (MainActivity2) this.detail;
                SearchAction searchAction = (SearchAction) this.extra;
                ConsentHolder consentHolder = (ConsentHolder) this.holder;
                MultiRoleAdapter multiRoleAdapter = (MultiRoleAdapter) this.tag;

                Handler handler = (Handler) registry.mainHandler;
                ConsentStore consentStore = (ConsentStore) registry.consentStore;
                try {
                    Application application = (Application) registry.application;
                    // Logs this device's hashed id so a developer can register it as a consent
                    // debug device.
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceHasher.getHashedDeviceId(application) + "\") to set this as a debug device.");

                    StateHolder stateHolder = (StateHolder) registry.stateHolder;
                    cc0 request = registry.buildRequest(stateHolder.createBackgroundRequest(activity, searchAction));
                    MultiHandler multiHandler = (MultiHandler) registry.requestHandler;
                    // Runs the request synchronously on this thread, so this task must not run on
                    // the main thread that the handler posts results to.
                    y0_2 result = new RequestExecutor(multiHandler, request).execute();
                    int consentStatus = result.i;
                    SharedPreferences.Editor edit = consentStore.preferences.edit();
                    // The consent status is saved before the requirement status is mapped, so it
                    // stays stored even if that mapping fails.
                    edit.putInt("consent_status", consentStatus).apply();
                    String requirementStatus;
                    // Maps 1, 2 and 3 to the stored strings. For example, a value of 4 reaches
                    // throw null, which throws NullPointerException. That exception is caught
                    // below as a RuntimeException and reported as AdError code 1.
                    switch (result.z) {
                        case 1:
                            requirementStatus = "UNKNOWN";
                            break;
                        case 2:
                            requirementStatus = "NOT_REQUIRED";
                            break;
                        case 3:
                            requirementStatus = "REQUIRED";
                            break;
                        default:
                            throw null;
                    }

                    SharedPreferences.Editor editor = consentStore.preferences.edit();
                    editor.putString("privacy_options_requirement_status", requirementStatus).apply();

                    FormBuilder formBuilder = (FormBuilder) registry.formBuilder;
                    // The form definition is stored before TaskRunnable kind 21 is queued on the
                    // background executor with the same result.
                    formBuilder.formDefinition.set((FormDefinition) result.M);
                    ((BackgroundExecutor) registry.backgroundExecutor).executor.execute(new TaskRunnable(registry, consentHolder, result, 21));
                } catch (AdError adError) {
                    // A request error is posted to the main handler unchanged, with mode 0.
                    handler.post(new ErrorRunnable(multiRoleAdapter, adError, 0));
                } catch (RuntimeException e) {
                    // Any other runtime failure becomes AdError code 1 carrying the full stack
                    // trace, posted with mode 1.
                    handler.post(new ErrorRunnable(multiRoleAdapter, new AdError(1, "Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString(e)))), 1));
                }
                break;
        }
    }
}
