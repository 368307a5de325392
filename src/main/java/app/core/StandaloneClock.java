/*
 * Implements f6.l0_2 and has two separate modes, chosen by the constructor. As a playback clock,
 * clock is an a6.i0_2 and owner holds x5.k0_2 parameters. Position is then positionUs plus the
 * real time elapsed since start(), scaled by those parameters. As a stored long, clock holds a
 * SharedPreferences key, owner is a ConfigStore and positionUs is the default. In this mode
 * started means "already loaded" and startedAtMs caches the value. Methods from one mode cast the
 * fields of the other, so they must not be mixed on one instance.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;

public final class StandaloneClock implements f6.l0_2 {
    public final Object clock;
    public boolean started;
    public long startedAtMs;

    public long positionUs;
    public Object owner;

    public StandaloneClock(final a6.i0_2 clock) {
        this.clock = clock;
        owner = x5.k0_2.d;
    }

    public StandaloneClock(ConfigStore store, String prefsName, long defaultValue) {
        owner = store;
        ki.x_2.e(prefsName);
        this.clock = prefsName;
        this.positionUs = defaultValue;
    }

    @Override
    public void a(x5.k0_2 playbackParameters) {
        if (started) {
            // Folds the time elapsed so far into positionUs before the parameters change, so that
            // time is counted under the old parameters.
            resetPosition(c());
        }
        owner = playbackParameters;
    }

    public void resetPosition(long j) {
        positionUs = j;
        // Restarts the elapsed-time baseline, so c() counts only time after this reset.
        if (started) {
            ((a6.i0_2) clock).getClass();
            startedAtMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public long c() {
        long j = positionUs;
        if (started) {
            ((a6.i0_2) clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - startedAtMs;
            x5.k0_2 playbackParameters = (x5.k0_2) owner;
            // When parameter a equals 1.0f, the elapsed milliseconds go through a6.p0_2.S;
            // otherwise they are multiplied by the parameters' c field.
            if (playbackParameters.a == 1.0f) {
                elapsedRealtime = a6.p0_2.S(elapsedRealtime);
            } else {
                elapsedRealtime *= playbackParameters.c;
            }
            j += elapsedRealtime;
        }
        return j;
    }

    @Override
    public boolean d() {
        return false;
    }

    public void start() {
        if (!started) {
            ((a6.i0_2) clock).getClass();
            startedAtMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public x5.k0_2 f() {
        return (x5.k0_2) owner;
    }

    // Reads the stored value once and caches it.
    public long loadStoredPosition() {
        // Preferences are read only on the first call, because started is set before the read;
        // later calls return the cached startedAtMs.
        if (!started) {
            started = true;
            ConfigStore store = (ConfigStore) owner;
            String key = (String) clock;
            long defaultValue = positionUs;
            SharedPreferences prefs = store.getPreferences();
            startedAtMs = prefs.getLong(key, defaultValue);
        }
        return startedAtMs;
    }

    public void storePosition(long value) {
        ConfigStore store = (ConfigStore) owner;
        SharedPreferences prefs = store.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong((String) clock, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // the cache is updated as well, so loadStoredPosition returns the new value.
        editor.apply();
        startedAtMs = value;
    }
}
