/*
 * Implements j4_2 and y7.d_2 and serves several unrelated roles, depending on what owner and
 * source hold. For engagement, owner is an EngagementManager and source an EngagementTask.
 * lastScreenTime marks the last screen change and size the last logged event. For a size-bounded
 * cache, source is a LinkedHashMap, size caches the total entry size with -1 meaning stale, and
 * owner receives eviction callbacks. For positions, size holds a pending position that c or g
 * hands out once, and d or k set it from owner's long array. The casts throw if a method is used
 * with the wrong role's objects.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.ads.pg_2;
import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.y01;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EngagementTracker implements com.google.android.gms.internal.ads.j4_2, y7.d_2 {
    public long lastScreenTime;
    public long size;
    public Object owner;
    public Object source;

    public EngagementTracker(final long start) {
        pg_2.k0((hh1) source == null);
        this.lastScreenTime = start;
        // source is still null during construction, so the check gets true; the initial size lies
        // 65536 past start.
        size = start + 65536L;
    }

    public EngagementTracker(final long start, final int length) {
        f9.x_2.y((z6.a_2) source == null);
        this.lastScreenTime = start;
        this.size = start + length;
    }

    @Override
    public com.google.android.gms.internal.ads.t0_2 a() {
        pg_2.k0(this.lastScreenTime != -1L);
        final long start = this.lastScreenTime;
        final com.google.android.gms.internal.ads.m0_2 metadata = (com.google.android.gms.internal.ads.m0_2) this.source;
        // Returns an l0_2 built from source cast to m0_2, the current lastScreenTime and 0.
        return new com.google.android.gms.internal.ads.l0_2(metadata, start, 0);
    }

    public void entryRemoved(final Object key, final Object value, final gb.d_2 newValue) {
        final gb.a_2 entryKey = (gb.a_2) key;
        final gb.d_2 entryValue = (gb.d_2) value;
        ((com.google.android.gms.internal.ads.a3_2) ((ra.e_2) owner).i).s(entryKey, entryValue.a, entryValue.b, entryValue.c);
    }

    // Returns the pending position encoded as -(position + 2) once, or -1 if none is pending.
    @Override
    public long c(final d7.n_2 input) {
        final long position = size;
        if (position < 0) {
            return -1L;
        }
        // Clearing size makes the position one-shot: with size 100 the first call returns -102 and
        // the next returns -1.
        size = -1L;
        return -(position + 2L);
    }

    @Override
    public void d(final long n) {
        final long[] times = (long[]) ((y01) owner).i;
        // Stores as size the array entry at the index qg0.k returns for n.
        this.size = times[qg0.k(times, n, true)];
    }

    public long totalSize() {
        // -1 marks the total as stale, so it is recomputed by summing sizeOf over every entry of
        // source and then cached.
        if (size == -1L) {
            long total = 0L;
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) source).entrySet()) {
                total += sizeOf(entry.getKey(), entry.getValue());
            }
            size = total;
        }
        return size;
    }

    public long sizeOf(final Object key, final Object value) {
        try {
            final gb.a_2 entryKey = (gb.a_2) key;
            final long entrySize = ((gb.d_2) value).c;
            if (entrySize < 0L) {
                String s = "sizeOf(" + key + ", " + value + ") returned a negative value: " + entrySize;
                throw new IllegalStateException(s.toString());
            }
            return entrySize;
        } catch (Exception e) {
            // A failed size lookup marks the cached total stale, so the next totalSize call sums
            // again; the exception is still rethrown.
            size = -1L;
            throw e;
        }
    }

    @Override
    public long g(final com.google.android.gms.internal.ads.i0_2 input) {
        final long position = size;
        if (position < 0) {
            return -1L;
        }
        size = -1L;
        // Same one-shot encoding as c: size 7 gives -9 once, and then -1.
        return -(position + 2L);
    }

    public void trimToSize(final long maxSize) {
        final LinkedHashMap map = (LinkedHashMap) this.source;
        while (totalSize() > maxSize) {
            if (!map.isEmpty()) {
                // Evicts the entry that vo.o_2.O picks from the entry set. It subtracts that
                // entry's size from the cached total instead of summing again, and reports the
                // removal through entryRemoved. With sizes 10, 10 and 10 and maxSize 20, one entry
                // goes and the loop stops at 20.
                final Map.Entry entry = (Map.Entry) vo.o_2.O((Iterable) map.entrySet());
                final Object key = entry.getKey();
                final Object value = entry.getValue();
                map.remove(key);
                size = totalSize() - sizeOf(key, value);
                entryRemoved(key, value, null);
                continue;
            }
            // An empty map with a non-zero total means the cached total no longer matches the
            // entries, so an exception is thrown instead of looping forever.
            if (totalSize() != 0L) {
                throw new IllegalStateException("sizeOf() is returning inconsistent values");
            }
            break;
        }
    }

    // Logs the time spent since the last screen change; short exposures are dropped unless forced.
    public boolean recordEngagement(final long time, final boolean force, final boolean skipEvent) {
        final EngagementManager manager = (EngagementManager) owner;
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        final AppMeasurementService service = (AppMeasurementService) manager.service;
        final boolean enabled = service.isEnabled();
        final Logger logger = service.logger;
        if (enabled) {
            // When measurement is enabled, the current wall-clock time in milliseconds is saved as
            // the engagement time in the config store.
            final ConfigStore store = service.configStore;
            AppMeasurementService.checkComponent(store);
            final StandaloneClock engagementClock = store.engagementTime;
            service.clock.getClass();
            engagementClock.storePosition(System.currentTimeMillis());
        }
        long elapsed = time - this.lastScreenTime;
        // Short exposures leave all state untouched: with lastScreenTime 5000 and time 5800,
        // elapsed is 800, so only a verbose log is written and false is returned.
        if (!force && elapsed < 1000L) {
            AppMeasurementService.checkLogger(logger);
            logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!skipEvent) {
            // When an event is sent, the time is measured from the previous event time held in
            // size, and size moves forward to time. When skipEvent is true, elapsed stays measured
            // from lastScreenTime.
            elapsed = time - this.size;
            this.size = time;
        }
        AppMeasurementService.checkLogger(logger);
        logger.verbose.log(elapsed, "Recording user engagement, ms");
        final Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        final boolean screenFlag = !service.config.isScreenTrackingDisabled();
        final ScreenService screenService = service.screenService;
        AppMeasurementService.checkService(screenService);
        // Adds the current screen's parameters to the bundle; screenFlag is true unless screen
        // tracking is disabled in config.
        EventUtils.addScreenParams(screenService.getCurrentScreen(screenFlag), bundle, true);
        if (!skipEvent) {
            final EventService eventService = service.eventService;
            AppMeasurementService.checkService(eventService);
            eventService.logEvent("auto", "_e", bundle);
        }
        // On every successful path the screen baseline moves to time, and the engagement task is
        // cancelled and rescheduled using the engagementInterval flag.
        this.lastScreenTime = time;
        final ScheduledTask task = (EngagementTask) this.source;
        task.cancel();
        task.schedule((Long) ConsentException.engagementInterval.getValue(null));
        return true;
    }

    @Override
    public d7.w_2 j() {
        f9.x_2.y(lastScreenTime != -1L);
        // Same shape as a(): wraps source and lastScreenTime in a q_2 with 0.
        return new d7.q_2((com.google.android.gms.internal.ads.m0_2) source, lastScreenTime, 0);
    }

    @Override
    public void k(final long n) {
        final long[] times = (long[]) ((x0.i_2) owner).i;
        // Same as d, but reads the long array from owner as x0.i_2 and picks the index through
        // a6.p0_2.f.
        this.size = times[a6.p0_2.f(times, n, true)];
    }

    public EngagementTracker() {}
}
