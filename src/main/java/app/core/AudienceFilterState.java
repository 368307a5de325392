/*
 * Gathers the results of audience filters for one app id and turns them into an s2_2 value. The
 * state has four parts, each keyed by filter id: boolean results and "seen" marks held in bitsets,
 * the latest timestamp per filter, and a list of event timestamps per filter. The two-argument
 * constructor starts empty and marks the state as fresh. The other constructor resumes from given
 * bitsets and maps, turning each single initial timestamp into a one-element list. applyEvent
 * folds EventRecords into these structures, storing milliseconds as whole seconds. toProto then
 * writes a snapshot into an h3_2 nested inside the s2_2.
 */
package app.core;

import com.google.android.gms.internal.measurement.j7_2;

import util.hash.IntArrayMap;
import util.hash.IntKeySet;
import util.hash.IntKeyedMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AudienceFilterState {
    public final ServiceContext host;
    public final String appId;
    /**
     * True only when the two-argument constructor built the object; toProto copies it into the
     * output through s2_2.t.
     */
    public final boolean fromScratch;
    /**
     * One bit per filter id, holding the last non-null result that applyEvent received for that
     * filter.
     */
    public final BitSet boolResults;
    /**
     * applyEvent sets a bit whenever an event's seenResult is non-null, whatever that result's
     * value is; nothing here clears bits.
     */
    public final BitSet seenIndices;
    /**
     * Maps each filter id to the largest latestTimestamp seen so far, in seconds.
     */
    public final IntArrayMap timestamps;
    /**
     * Maps each filter id to a mutable List<Long> of event timestamps in seconds; applyEvent
     * appends to it or clears it.
     */
    public final IntArrayMap timestampLists;
    /**
     * Optional; toProto writes it into the s2_2 only when it is non-null.
     */
    public com.google.android.gms.internal.measurement.h3_2 cachedState;

    public AudienceFilterState(ServiceContext host, String appId) {
        this.host = host;
        this.appId = appId;
        fromScratch = true;
        boolResults = new BitSet();
        seenIndices = new BitSet();
        timestamps = new IntArrayMap(0);
        timestampLists = new IntArrayMap(0);
    }

    public AudienceFilterState(ServiceContext host, String appId, com.google.android.gms.internal.measurement.h3_2 cachedState, BitSet boolResults, BitSet seenIndices, IntArrayMap timestamps, IntArrayMap initialTimestamps) {
        this.host = host;
        this.appId = appId;
        this.boolResults = boolResults;
        this.seenIndices = seenIndices;
        this.timestamps = timestamps;
        timestampLists = new IntArrayMap(0);
        // Each single value becomes its own mutable list, so applyEvent can later append to it or
        // clear it; for example {5 -> 120} becomes {5 -> [120]}.
        final Iterator iter = ((IntKeySet) initialTimestamps.keySet()).iterator();
        while (iter.hasNext()) {
            final Integer filterId = (Integer) iter.next();
            final List<Long> tsList = new ArrayList<>();
            tsList.add((Long) initialTimestamps.get(filterId));
            timestampLists.put(filterId, tsList);
        }
        fromScratch = false;
        this.cachedState = cachedState;
    }

    /**
     * Builds the output for filterIndex through a z4_2 builder. Each write to the builder's i
     * object comes right after a call to g(), and new fields follow the same pattern. The nested
     * h3_2 is built with its own builder and attached last, through s2_2.s.
     */
    public final com.google.android.gms.internal.measurement.s2_2 toProto(final int filterIndex) {
        final com.google.android.gms.internal.measurement.z4_2 filterBuilder = com.google.android.gms.internal.measurement.s2_2.o();
        filterBuilder.g();
        com.google.android.gms.internal.measurement.s2_2.r((com.google.android.gms.internal.measurement.s2_2) filterBuilder.i, filterIndex);
        filterBuilder.g();
        com.google.android.gms.internal.measurement.s2_2.t((com.google.android.gms.internal.measurement.s2_2) filterBuilder.i, fromScratch);

        if (cachedState != null) {
            filterBuilder.g();
            com.google.android.gms.internal.measurement.s2_2.u((com.google.android.gms.internal.measurement.s2_2) filterBuilder.i, cachedState);
        }

        final com.google.android.gms.internal.measurement.z4_2 stateBuilder = com.google.android.gms.internal.measurement.h3_2.r();
        // BitSetConverter.toLongList turns each bitset into a List<Long> before it is stored in
        // the state builder.
        final List<Long> boolResultsList = BitSetConverter.toLongList(boolResults);
        stateBuilder.g();
        com.google.android.gms.internal.measurement.h3_2.y((com.google.android.gms.internal.measurement.h3_2) stateBuilder.i, boolResultsList);

        final List<Long> seenIndicesList = BitSetConverter.toLongList(seenIndices);
        stateBuilder.g();
        com.google.android.gms.internal.measurement.h3_2.A((com.google.android.gms.internal.measurement.h3_2) stateBuilder.i, seenIndicesList);

        // If timestamps is null, x is never called at all; map entries with a null value are
        // skipped rather than written.
        List<com.google.android.gms.internal.measurement.u2_2> timestampsList = null;
        final IntArrayMap timestampsSnap = timestamps;
        if (timestampsSnap != null) {
            timestampsList = new ArrayList<>(timestampsSnap.size);
            final Iterator iter2 = ((IntKeySet) timestampsSnap.keySet()).iterator();
            while (iter2.hasNext()) {
                final Integer key3 = (Integer) iter2.next();
                final Long value3 = (Long) timestampsSnap.get(key3);
                if (value3 == null) {
                    continue;
                }
                final com.google.android.gms.internal.measurement.z4_2 tsBuilder = com.google.android.gms.internal.measurement.u2_2.p();
                final int filterIdVal = key3;
                tsBuilder.g();
                com.google.android.gms.internal.measurement.u2_2.r((com.google.android.gms.internal.measurement.u2_2) tsBuilder.i, filterIdVal);
                final long tsVal = value3;
                tsBuilder.g();
                com.google.android.gms.internal.measurement.u2_2.q((com.google.android.gms.internal.measurement.u2_2) tsBuilder.i, tsVal);
                timestampsList.add((com.google.android.gms.internal.measurement.u2_2) tsBuilder.e());
            }
        }
        if (timestampsList != null) {
            stateBuilder.g();
            com.google.android.gms.internal.measurement.h3_2.x((com.google.android.gms.internal.measurement.h3_2) stateBuilder.i, timestampsList);
        }

        // Unlike the timestamp map, z is always called, with an empty list when timestampLists is
        // null.
        List<com.google.android.gms.internal.measurement.j3_2> timestampListsList;
        final IntArrayMap tsListsSnap = timestampLists;
        if (tsListsSnap == null) {
            timestampListsList = Collections.emptyList();
        } else {
            timestampListsList = new ArrayList<>(tsListsSnap.size);
            final Iterator iter3 = ((IntKeySet) tsListsSnap.keySet()).iterator();
            while (iter3.hasNext()) {
                final Integer key4 = (Integer) iter3.next();
                final com.google.android.gms.internal.measurement.z4_2 folderBuilder = com.google.android.gms.internal.measurement.j3_2.q();
                final int folderIdx = key4;
                folderBuilder.g();
                com.google.android.gms.internal.measurement.j3_2.t((com.google.android.gms.internal.measurement.j3_2) folderBuilder.i, folderIdx);
                final List<Long> tsListVal = (List<Long>) tsListsSnap.get(key4);
                if (tsListVal != null) {
                    // Sorts the state's own stored list in place, so the live list ends up in
                    // ascending order too; [30, 10, 20] becomes [10, 20, 30].
                    Collections.sort((List) tsListVal);
                    folderBuilder.g();
                    com.google.android.gms.internal.measurement.j3_2.s((com.google.android.gms.internal.measurement.j3_2) folderBuilder.i, tsListVal);
                }
                // An entry is added even when the stored list is null; it then carries only the
                // filter index.
                timestampListsList.add((com.google.android.gms.internal.measurement.j3_2) folderBuilder.e());
            }
        }
        stateBuilder.g();
        com.google.android.gms.internal.measurement.h3_2.z((com.google.android.gms.internal.measurement.h3_2) stateBuilder.i, timestampListsList);

        filterBuilder.g();
        com.google.android.gms.internal.measurement.s2_2.s((com.google.android.gms.internal.measurement.s2_2) filterBuilder.i, (com.google.android.gms.internal.measurement.h3_2) stateBuilder.e());
        return (com.google.android.gms.internal.measurement.s2_2) filterBuilder.e();
    }

    /**
     * Takes the filter id from event.filter. For type 0 it reads p1_2.o(); for any other type it
     * reads w1_2.n(). The id then indexes all four structures.
     */
    public final void applyEvent(final EventRecord event) {
        int filterId;
        switch (event.type) {
            case 0:
                filterId = ((com.google.android.gms.internal.measurement.p1_2) event.filter).o();
                break;
            default:
                filterId = ((com.google.android.gms.internal.measurement.w1_2) event.filter).n();
                break;
        }
        if (event.seenResult != null) {
            seenIndices.set(filterId, true);
        }
        final Boolean cachedBool = event.result;
        if (cachedBool != null) {
            boolResults.set(filterId, cachedBool);
        }
        final Long tsMillis = event.latestTimestamp;
        if (tsMillis != null) {
            final Integer key = filterId;
            final IntKeyedMap tsMap = timestamps;
            final Long existing = (Long) tsMap.get(key);
            // Integer division turns milliseconds into seconds, and a value is kept only if it is
            // strictly larger. With a stored value of 12, an event at 12999 ms gives 12 and
            // changes nothing, while 13000 ms gives 13 and replaces it.
            final long tsSeconds = tsMillis / 1000L;
            if (existing == null || tsSeconds > existing) {
                tsMap.put(key, tsSeconds);
            }
        }
        final Long eventTimestamp = event.eventTimestamp;
        if (eventTimestamp != null) {
            final Integer key2 = filterId;
            final IntKeyedMap tsListsMap = timestampLists;
            List<Long> list = (List<Long>) tsListsMap.get(key2);
            // The list is created on the first timestamp for a filter and stored in the map right
            // away, so the later clear and add calls change the mapped list.
            if (list == null) {
                list = new ArrayList<>();
                tsListsMap.put(key2, list);
            }
            boolean flag;
            switch (event.type) {
                case 0:
                    flag = false;
                    break;
                default:
                    flag = true;
                    break;
            }
            // Events whose type is not 0 empty the list first, so after this event the list holds
            // only its own timestamp.
            if (flag) {
                list.clear();
            }
            j7_2.a();
            final AppMeasurementService service4 = (AppMeasurementService) host.service;
            // When dedupeFilterTimestamps is enabled for appId, a type-0 filter whose z() returns
            // true also resets the list before adding.
            if (service4.config.isFlagEnabled(appId, ConsentException.dedupeFilterTimestamps)) {
                boolean dataTrigger = false;
                switch (event.type) {
                    case 0:
                        dataTrigger = ((com.google.android.gms.internal.measurement.p1_2) event.filter).z();
                        break;
                    default:
                        break;
                }
                if (dataTrigger) {
                    list.clear();
                }
            }
            j7_2.a();
            // With the flag on, a second value is added only if it is not already in the list:
            // with [4], an event at 4500 ms gives 4 and leaves [4] unchanged. With the flag off,
            // the same event gives [4, 4].
            if (service4.config.isFlagEnabled(appId, ConsentException.dedupeFilterTimestamps)) {
                final Long tsValue = eventTimestamp / 1000L;
                if (!list.contains(tsValue)) {
                    list.add(tsValue);
                }
            } else {
                list.add(eventTimestamp / 1000L);
            }
        }
    }
}
