/*
 * Listens for shared preference changes and reacts only to IAB TCF consent keys. With the
 * extended-keys flag enabled, the TC string, gdprApplies and advertiser consent mode keys count;
 * otherwise only the TC string counts. A matching change logs a debug line and schedules the
 * logger's delayed task 500 ms later.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Objects;
import util.Checks;

public final class TcStringListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final EventLogger every;

    public TcStringListener(EventLogger eventLogger) {
        this.every = eventLogger;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        EventLogger eventLogger = this.every;
        AppMeasurementService measurementService = (AppMeasurementService) eventLogger.owner;
        Flags flags = measurementService.flags;
        ErrorLogger logger = measurementService.logger;
        // The flag widens the accepted keys from one to three.
        if (flags.isEnabled(null, ConsentException.extendedTcfKeys)) {
            if (!Objects.equals(key, "IABTCF_TCString") && !Objects.equals(key, "IABTCF_gdprApplies") && !Objects.equals(key, "IABTCF_EnableAdvertiserConsentMode")) {
                return;
            }
        } else if (!Objects.equals(key, "IABTCF_TCString")) {
            return;
        }
        AppMeasurementService.checkInitialized(logger);
        logger.debug.log("IABTCF_TCString change picked up in listener.");
        DelayedTask delayedTask = eventLogger.delayedTask;
        Checks.requireNonNull(delayedTask);
        // Each matching change schedules the task again, so it must be non-null by the time a
        // change arrives.
        delayedTask.scheduleDelayed(500L);
    }
}
