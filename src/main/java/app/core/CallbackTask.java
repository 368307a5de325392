/*
 * Packages one of three deferred jobs as a Runnable. The constructor that ran decides the job and
 * records it in kind, and run() casts the shared Object fields back to the types that constructor
 * stored. Kind 0 asks the connected remote service for user properties, flattens them into a
 * Bundle and hands a Bundle to the receiver on every exit path. Kind 1 stores the property list
 * into a shared AtomicReference under its monitor and wakes one waiting thread, falling back to an
 * empty list when the service is absent or throws. Kind 2 forwards its stored values, including an
 * IOException, to another object's method.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.df1;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.kc1;
import com.google.android.gms.internal.ads.lf1;
import com.google.android.gms.internal.ads.qb1;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run(): 0 and 1 come from the two RemoteClient constructors, 2 from the
     * forwarding constructor.
     */
    public final int kind;

    /**
     * Holds a String in kinds 0 and 1, and the qb1 dispatcher in kind 2.
     */
    public final Object name;

    /**
     * Holds a String in kinds 0 and 1, and in kind 2 a Pair whose first element must be an Integer
     * and whose second an lf1.
     */
    public final Object origin;

    /**
     * Holds AdRequestParams in kinds 0 and 1, and the df1 value in kind 2.
     */
    public final Object callback;

    public final boolean flag;

    /**
     * Holds the receiver in kind 0, the AtomicReference that is both result slot and lock in kind
     * 1, and the if1 value in kind 2.
     */
    public final Object reference;

    /**
     * Holds the RemoteClient in kinds 0 and 1, and the IOException in kind 2.
     */
    public final Object source;

    public CallbackTask(RemoteClient remoteClient, String name, String origin, AdRequestParams adRequestParams, boolean flag,
            com.google.android.gms.internal.measurement.l0_2 receiver) {
        this.kind = 0;
        this.name = name;
        this.origin = origin;
        this.callback = adRequestParams;
        this.flag = flag;
        this.reference = receiver;
        this.source = remoteClient;
    }

    public CallbackTask(RemoteClient remoteClient, AtomicReference atomicReference, String name, String origin, AdRequestParams adRequestParams, boolean flag) {
        this.kind = 1;
        this.reference = atomicReference;
        this.name = name;
        this.origin = origin;
        this.callback = adRequestParams;
        this.flag = flag;
        this.source = remoteClient;
    }

    public CallbackTask(qb1 dispatcher, Pair pair, df1 info, if1 data, IOException error, boolean flag) {
        this.kind = 2;
        this.name = dispatcher;
        this.origin = pair;
        this.callback = info;
        this.reference = data;
        this.source = error;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String origin = (String) this.origin;
                String name = (String) this.name;
                com.google.android.gms.internal.measurement.l0_2 receiver = (com.google.android.gms.internal.measurement.l0_2) this.reference;
                RemoteClient remoteClient = (RemoteClient) this.source;
                // The client's target doubles as the service that supplies the logger and bundle
                // utilities used on every path below.
                AppMeasurementService appMeasurementService = (AppMeasurementService) remoteClient.target;
                // Starts empty, so a missing service or a failed call still ends with an empty
                // Bundle going to the receiver.
                Bundle bundle = new Bundle();
                try {
                    try {
                        // A null service means there is no connection, and the request is logged
                        // instead of being sent.
                        RemoteService remoteService = remoteClient.service;
                        if (remoteService != null) {
                            AdRequestParams adRequestParams = (AdRequestParams) this.callback;
                            List properties = remoteService.getUserProperties(name, origin, this.flag, adRequestParams);
                            Bundle bundle2 = new Bundle();
                            if (properties != null) {
                                Iterator it = properties.iterator();
                                while (it.hasNext()) {
                                    UserProperty userProperty = (UserProperty) it.next();
                                    // Each property is stored under its name using the first
                                    // non-null of string, long and double. A property with all
                                    // three null is dropped, and a later property with the same
                                    // name overwrites an earlier one.
                                    String stringValue = userProperty.stringValue;
                                    if (stringValue != null) {
                                        bundle2.putString(userProperty.name, stringValue);
                                    } else {
                                        Long longValue = userProperty.longValue;
                                        if (longValue != null) {
                                            bundle2.putLong(userProperty.name, longValue);
                                        } else {
                                            Double doubleValue = userProperty.doubleValue;
                                            if (doubleValue != null) {
                                                bundle2.putDouble(userProperty.name, doubleValue);
                                            }
                                        }
                                    }
                                }
                            }
                            // The collected properties are delivered once the remote call has completed.
                            bundle = bundle2;
                            // Runs only after a successful remote call.
                            remoteClient.afterServiceCall();
                        } else {
                            ErrorLogger errorLogger = appMeasurementService.logger;
                            AppMeasurementService.checkLoggerInitialized(errorLogger);
                            errorLogger.errorChannel.logPair("Failed to get user properties; not connected to service", name, origin);
                        }
                    } catch (RemoteException e) {
                        ErrorLogger errorLogger = appMeasurementService.logger;
                        AppMeasurementService.checkLoggerInitialized(errorLogger);
                        errorLogger.errorChannel.logPair("Failed to get user properties; remote exception", name, e);
                    }
                } catch (Throwable throwable) {
                    // Any other exception still delivers the Bundle assigned so far before it is
                    // rethrown. That Bundle is empty unless the loop finished.
                    BundleUtils bundleUtils = appMeasurementService.bundleUtils;
                    AppMeasurementService.checkInitialized(bundleUtils);
                    bundleUtils.sendBundle(receiver, bundle);
                    throw throwable;
                }
                // Normal delivery, reached after success or after a logged failure.
                BundleUtils bundleUtils = appMeasurementService.bundleUtils;
                AppMeasurementService.checkInitialized(bundleUtils);
                bundleUtils.sendBundle(receiver, bundle);
                return;
            }
            case 1: {
                AtomicReference atomicReference = (AtomicReference) this.reference;
                // The monitor must be held both to call notify and so the waiter reads the value
                // set here. The catch below therefore notifies before rethrowing.
                synchronized (atomicReference) {
                    try {
                        try {
                            RemoteClient remoteClient = (RemoteClient) this.source;
                            RemoteService remoteService = remoteClient.service;
                            if (remoteService != null) {
                                if (TextUtils.isEmpty(null)) {
                                    AdRequestParams adRequestParams = (AdRequestParams) this.callback;
                                    atomicReference.set(remoteService.getUserProperties((String) this.name, (String) this.origin, this.flag, adRequestParams));
                                } else {
                                    atomicReference.set(remoteService.getUserPropertiesForApp(null, (String) this.name, this.flag, (String) this.origin));
                                }
                                remoteClient.afterServiceCall();
                            } else {
                                ErrorLogger errorLogger = ((AppMeasurementService) remoteClient.target).logger;
                                AppMeasurementService.checkLoggerInitialized(errorLogger);
                                errorLogger.errorChannel.logTriple("(legacy) Failed to get user properties; not connected to service", null, (String) this.name, (String) this.origin);
                                // A missing service stores an empty list, so the woken waiter gets
                                // a non-null list.
                                atomicReference.set(Collections.EMPTY_LIST);
                            }
                        } catch (RemoteException e) {
                            ErrorLogger errorLogger = ((AppMeasurementService) ((RemoteClient) this.source).target).logger;
                            AppMeasurementService.checkLoggerInitialized(errorLogger);
                            // A remote exception also stores an empty list before the notify.
                            errorLogger.errorChannel.logTriple("(legacy) Failed to get user properties; remote exception", null, (String) this.name, e);
                            ((AtomicReference) this.reference).set(Collections.EMPTY_LIST);
                        }
                    } catch (Throwable throwable) {
                        ((AtomicReference) this.reference).notify();
                        throw throwable;
                    }
                    // Wakes a single thread waiting on the reference.
                    atomicReference.notify();
                }
                return;
            }
            default: {
                // A wrong element type in the Pair, or a wrong field type, fails here with
                // ClassCastException.
                Pair pair = (Pair) this.origin;
                ((kc1) ((qb1) this.name).b.R).d((Integer) pair.first, (lf1) pair.second, (df1) this.callback, (if1) this.reference, (IOException) this.source, this.flag);
            }
        }
    }
}
