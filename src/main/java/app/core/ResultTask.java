/*
 * Runnable that fills a shared AtomicReference for a caller, with the work chosen by kind. Kinds 0
 * and 1 build request parameters and enqueue a ServiceCallTask on the remote client, carrying the
 * same reference, so the value arrives later from that task. Kinds 2 to 5 and any other value read
 * a string, long, int, double or boolean flag for the current app id. Those reads run under the
 * reference's monitor and notify one waiter in a finally block, so the waiter wakes even if the
 * read throws.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {

    /**
     * 0 and 1 select a remote call, 2 to 5 select string, long, int and double flags, and any
     * other value selects the boolean flag.
     */
    public final int kind;

    public final EventLogger owner;

    /**
     * Result slot, and also the monitor the caller waits on.
     */
    public final AtomicReference result;

    public ResultTask(EventLogger eventLogger, AtomicReference atomicReference, int kind) {
        this.kind = kind;
        this.owner = eventLogger;
        this.result = atomicReference;
    }

    /**
     * Reads the string flag; the finally block wakes the waiter even when the lookup throws,
     * leaving the reference unchanged.
     */
    private final void readFirst() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                EventLogger eventLogger = this.owner;
                AppMeasurementService appMeasurementService = (AppMeasurementService) eventLogger.target;
                this.result.set(appMeasurementService.flags.getStringFlag(appMeasurementService.appInfo().getAppId(), ConsentException.STRING_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    /**
     * Reads the long flag, with the same lock and notify pattern as readFirst.
     */
    private final void readSecond() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                EventLogger eventLogger = this.owner;
                AppMeasurementService appMeasurementService = (AppMeasurementService) eventLogger.target;
                this.result.set(appMeasurementService.flags.getLongFlag(appMeasurementService.appInfo().getAppId(), ConsentException.LONG_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    /**
     * Reads the int flag, with the same lock and notify pattern.
     */
    private final void readThird() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                EventLogger eventLogger = this.owner;
                AppMeasurementService appMeasurementService = (AppMeasurementService) eventLogger.target;
                this.result.set(appMeasurementService.flags.getIntFlag(appMeasurementService.appInfo().getAppId(), ConsentException.INT_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    /**
     * Reads the double flag, with the same lock and notify pattern.
     */
    private final void readFourth() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                EventLogger eventLogger = this.owner;
                AppMeasurementService appMeasurementService = (AppMeasurementService) eventLogger.target;
                this.result.set(appMeasurementService.flags.getDoubleFlag(appMeasurementService.appInfo().getAppId(), ConsentException.DOUBLE_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    // Kinds 0 and 1 hand the result to a remote call; the other kinds read one flag value and wake the waiting caller.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ConfigStore config = ((AppMeasurementService) this.owner.target).configStore;
                AppMeasurementService.checkInitialized(config);
                // The stored Bundle is read before the call is queued and travels in the
                // ServiceCallTask built with code 4.
                Bundle existing = config.storedBundle.read();
                RemoteClient client = ((AppMeasurementService) this.owner.target).remoteClient();
                AtomicReference resultRef = this.result;
                // Kinds 0 and 1 run the same three preparation calls, in the same order, before
                // building the parameters.
                client.ensureSliceScoped();
                client.checkCanCall();
                AdRequestParams params = client.buildRequestParams(false);
                client.enqueueServiceCall(new ServiceCallTask(client, resultRef, params, existing, 4));
                return;
            }
            case 1: {
                RemoteClient client = ((AppMeasurementService) this.owner.target).remoteClient();
                // A one-element list holding the id of the SGTM client type is sent, wrapped in
                // IntegerListParcel so it can be written to a parcel.
                ClientType[] clientTypeArr = {ClientType.SGTM_CLIENT};
                ArrayList arrayList = new ArrayList(1);
                arrayList.add(Integer.valueOf(clientTypeArr[0].id));
                IntegerListParcel intListParcel = new IntegerListParcel(arrayList);
                AtomicReference resultRef = this.result;
                client.ensureSliceScoped();
                client.checkCanCall();
                AdRequestParams params = client.buildRequestParams(false);
                client.enqueueServiceCall(new ServiceCallTask(client, resultRef, params, intListParcel));
                return;
            }
            case 2:
                readFirst();
                return;
            case 3:
                readSecond();
                return;
            case 4:
                readThird();
                return;
            case 5:
                readFourth();
                return;
            default: {
                // Any kind above 5 reads the boolean flag.
                AtomicReference atomicReference = this.result;
                synchronized (atomicReference) {
                    try {
                        EventLogger eventLogger = this.owner;
                        AppMeasurementService appMeasurementService = (AppMeasurementService) eventLogger.target;
                        this.result.set(appMeasurementService.flags.getBooleanFlag(appMeasurementService.appInfo().getAppId(), ConsentException.BOOLEAN_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            }
        }
    }
}
