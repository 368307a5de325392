/*
 * Maps int keys to objects by open addressing, with keys and values in parallel arrays indexed by
 * slot. A packed array of one-byte control marks, read eight at a time as longs, marks each slot:
 * empty (128), deleted (254), the end sentinel (255), or full, in which case it holds the low 7
 * bits of the key's hash. put goes through findIndex, which probes groups of eight from a
 * hash-chosen start and returns the key's slot or claims a free one. When growthLeft runs out,
 * findIndex rehashes in place or doubles the table through allocate. remove leaves a deleted mark
 * so probe chains stay unbroken, and control writes also refresh a trailing copy of the first
 * group so reads near the end can run past the sentinel.
 */
package util.hash;

import app.util.ArrayUtils;
import app.util.Checks;

public final class IntObjectMap extends ObjectMapBase {
    /**
     * How many more empty (not deleted) slots may be filled before findIndex must rehash or grow.
     */
    public int growthLeft;

    public IntObjectMap() {
        this(6);
    }

    public IntObjectMap(int requestedCapacity) {
        control = HashTables.EMPTY_CONTROL;
        keys = IntArrays.EMPTY;
        values = Checks.EMPTY_VALUES;
        // Zero is accepted; only a negative request fails.
        if (!(requestedCapacity >= 0)) {
            Checks.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashTables.initialCapacity(requestedCapacity));
    }

    public final void clear() {
        size = 0;
        // The fill also overwrites the 255 sentinel at byte index capacity, so it is written back
        // right after; keys are left in place since only control bytes decide occupancy.
        if (control != HashTables.EMPTY_CONTROL) {
            long[] cleared = control;
            ArrayUtils.fill(cleared, -9187201950435737472L);
            long[] ctrl = control;
            int last = capacity >> 3;
            long word = ctrl[last];
            long bit = 255L << ((capacity & 7) << 3);
            ctrl[last] = (word & ~bit) | bit;
        }
        ArrayUtils.fillRange(0, capacity, null, values);
        // With size now 0, growthLeft returns to the full limit for this capacity.
        growthLeft = HashTables.growthLimit(capacity) - size;
    }

    // Returns the slot holding key; if absent, claims a free slot for it,
    // first compacting or growing the table when no growth is left.
    public final int findIndex(int key) {
        // The multiply-and-xor mix spreads the key. The upper 25 bits (hashBase) choose where
        // probing starts, and the low 7 bits (h2) are what a full control byte stores.
        int hash = key * -862048943;
        int i = hash ^ (hash << 16);
        int hashBase = i >>> 7;
        int h2 = i & 127;
        int cap = capacity;
        int mask = cap;
        int pos = hashBase & cap;
        int step = 0;
        while (true) {
            long[] ctrl = control;
            int wordIdx = pos >> 3;
            int shift = (pos & 7) << 3;
            // Reads the eight control bytes starting at pos, borrowing high bytes from the next
            // word when pos is not 8-aligned. At shift 0 the mask is zero, because a Java shift by
            // 64 is a shift by 0 and would otherwise OR in the whole next word.
            long word = (ctrl[wordIdx] >>> shift)
                    | (((-(long)shift >> 63) & (ctrl[wordIdx + 1] << (64 - shift))));
            // Per-byte zero test on the control bytes XOR h2 repeated in every byte: a byte equal
            // to h2 gets its high bit set in bits. Stray flags are possible, so each candidate's
            // key is still compared.
            long diff = word ^ (h2 * 72340172838076673L);
            long bits = ((~diff) & (diff - 72340172838076673L)) & -9187201950435737472L;
            while (bits != 0) {
                int j = pos + (Long.numberOfTrailingZeros(bits) >> 3);
                mask = capacity;
                int slot = j & mask;
                if (keys[slot] == key) {
                    return slot;
                }
                bits &= bits - 1;
            }
            int cap2 = mask;
            // Only a 128 byte has bit 7 set and bit 1 clear, so this finds empty slots but not
            // deleted or sentinel ones. An empty slot ends the search, since the key would have
            // been placed at or before it.
            long empty = ((~word) << 6) & word & -9187201950435737472L;
            if (empty != 0) {
                // The key is absent, so the first empty or deleted slot on its probe sequence is
                // taken; it may lie before the empty byte just seen.
                int slot = probeEmpty(hashBase);
                if (growthLeft == 0) {
                    int slotShift = (slot & 7) << 3;
                    // Reusing a deleted slot consumes no growth, so only an empty slot with no
                    // growth left forces a rehash or resize.
                    if ((((control[slot >> 3] >> slotShift) & 255L) != 254L)) {
                        // Rehash in place while at most 25/32 of the slots are used, otherwise grow
                        if (capacity > 8 && Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                            // Example: capacity 31 and size 24 give 768 ≤ 775, so the table is
                            // rehashed in place; size 25 gives 800 > 775, so it grows.
                            long[] ctrl2 = control;
                            int cap3 = cap2;
                            int[] keys2 = keys;
                            Object[] values2 = values;

                            int groups = ((cap3 + 7) >> 3);
                            for (int i2 = 0; i2 < groups; i2++) {
                                long c = ctrl2[i2];
                                long high = c & -9187201950435737472L;
                                // Without carries between bytes, each full byte becomes 254
                                // (waiting to be placed) and each empty, deleted or sentinel byte
                                // becomes 128, so tombstones vanish.
                                ctrl2[i2] = -72340172838076674L & (~high + (high >>> 7));
                            }
                            // Repairs the end of the control array after the bulk rewrite: a 255
                            // byte goes back and the mirror word is copied from word 0.
                            int lastIdx = ArrayUtils.indexOfSentinel(ctrl2);
                            ctrl2[lastIdx - 1] = (ctrl2[lastIdx - 1] & 72057594037927935L) | -72057594037927936L;
                            ctrl2[lastIdx] = ctrl2[0];
                            for (int i3 = 0; i3 != cap3; i3++) {
                                int wordIdx2 = i3 >> 3;
                                int shift2 = (i3 & 7) << 3;
                                long w = (ctrl2[wordIdx2] >> shift2) & 255;
                                // Bytes still 128 are free; only 254 bytes, the entries not yet
                                // placed, are processed.
                                if (w != 128) {
                                    if (w == 254) {
                                        int pk = keys2[i3];
                                        int iz = pk * -862048943;
                                        int mi = iz ^ (iz << 16);
                                        int hz = mi >>> 7;
                                        int target = probeEmpty(hz);
                                        int desired = hz & cap3;
                                        // If the best free slot falls in the same group of eight
                                        // along this key's probe sequence as its current slot,
                                        // moving gains nothing, so only its h2 byte is restored.
                                        if ((((target - desired) & cap3) / 8) == (((i3 - desired) & cap3) / 8)) {
                                            ctrl2[wordIdx2] = (ctrl2[wordIdx2] & ~(255L << shift2)) | (((mi & 127) & 255L) << shift2);
                                            ctrl2[ctrl2.length - 1] = (ctrl2[0] & 72057594037927935L) | -9223372036854775808L;
                                            continue;
                                        }
                                        int twi = target >> 3;
                                        int tshift = (target & 7) << 3;
                                        long tw = ctrl2[twi];
                                        int tbit = (int)((tw >> tshift) & 255);
                                        // Target is free: the entry moves there and its old slot
                                        // becomes empty.
                                        if (tbit == 128) {
                                            ctrl2[twi] = (tw & ~(255L << tshift)) | (((mi & 127) & 255L) << tshift);
                                            ctrl2[wordIdx2] = (ctrl2[wordIdx2] & ~(255L << shift2)) | (128L << shift2);
                                            keys2[target] = keys2[i3];
                                            keys2[i3] = 0;
                                            values2[target] = values2[i3];
                                            values2[i3] = null;
                                        } else {
                                            // Target holds another entry still waiting (254): the
                                            // two swap, and i3 steps back so the entry swapped in
                                            // is placed on the next pass.
                                            ctrl2[twi] = (tw & ~(255L << tshift)) | (((mi & 127) & 255L) << tshift);
                                            int temp = keys2[target];
                                            keys2[target] = keys2[i3];
                                            keys2[i3] = temp;
                                            Object tv = values2[target];
                                            values2[target] = values2[i3];
                                            values2[i3] = tv;
                                            i3--;
                                        }
                                        ctrl2[ctrl2.length - 1] = (ctrl2[0] & 72057594037927935L) | -9223372036854775808L;
                                    }
                                }
                            }
                            // Rehashing cleared all tombstones, so growth is recomputed from size
                            // alone.
                            growthLeft = HashTables.growthLimit(capacity) - size;
                        } else {
                            // Grow path: allocate the doubled table, which recomputes growthLeft
                            // from the unchanged size, then reinsert each full byte (< 128) at the
                            // first free slot on its probe sequence. No key comparison is needed
                            // because the keys are distinct.
                            int oldCount = capacity;
                            int newCap = HashTables.doubledCapacity(oldCount);
                            long[] oldCtrl = control;
                            int[] oldKeys = keys;
                            Object[] oldVals = values;
                            allocate(newCap);
                            long[] newCtrl = control;
                            int[] newKeys = keys;
                            Object[] newVals = values;
                            int newCap2 = capacity;
                            int i4 = 0;
                            while (i4 < oldCount) {
                                int bShift = (i4 & 7) << 3;
                                if (((oldCtrl[i4 >> 3] >> bShift) & 255L) < 128) {
                                    int k = oldKeys[i4];
                                    int hr = k * -862048943;
                                    int mix = hr ^ (hr << 16);
                                    int idx2 = probeEmpty(mix >>> 7);
                                    newCtrl[idx2 >> 3] = (newCtrl[idx2 >> 3] & ~(255L << ((idx2 & 7) << 3))) | (((mix & 127) & 255L) << ((idx2 & 7) << 3));
                                    newCtrl[((idx2 - 7) & newCap2) + (newCap2 & 7) >> 3] = newCtrl[idx2 >> 3];
                                    newKeys[idx2] = k;
                                    newVals[idx2] = oldVals[i4];
                                }
                                i4++;
                            }
                        }
                        // Entries have moved, so the free slot for the new key is searched for
                        // again.
                        slot = probeEmpty(hashBase);
                    }
                }
                // size rises before the control byte is written; the caller stores the key and
                // value.
                size++;
                // Only claiming an empty slot (not a deleted one) uses up growth
                growthLeft -= ((control[slot >> 3] >> ((slot & 7) << 3)) & 255L) == 128L ? 1 : 0;
                {
                    long[] ctrl3 = control;
                    int i5 = capacity;
                    int wordIdx3 = slot >> 3;
                    long v = h2 & 255L;
                    int slam = slot;
                    int shift3 = (slam & 7) << 3;
                    long word2 = ctrl3[wordIdx3];
                    word2 &= ~(255L << shift3);
                    word2 |= v << shift3;
                    ctrl3[wordIdx3] = word2;
                    // Copies the word into the mirror past the sentinel. With capacity 15 and slot
                    // 2, ((2 − 7) & 15) + 7 = 18 and 18 >> 3 = 2, the word holding bytes 16–23,
                    // the copies of slots 0–7. For slot 10 the result is word 1, the slot's own
                    // word, so the store changes nothing.
                    ctrl3[((slam - 7) & i5) + (i5 & 7) >> 3] = ctrl3[wordIdx3];
                }
                return slot;
            }
            // Each round the step grows by 8 (8, 16, 24…), and masking with capacity wraps the
            // position.
            int delta = step + 8;
            pos = (pos + delta) & cap2;
            step = delta;
        }
    }

    // Finds the first empty or deleted slot on the probe sequence of hashBase.
    public final int probeEmpty(int hashBase) {
        int cap = capacity;
        int pos = hashBase & cap;
        int step = 0;
        while (true) {
            long[] ctrl = control;
            int wordIdx = pos >> 3;
            int shift = (pos & 7) << 3;
            long word = (ctrl[wordIdx] >>> shift)
                    | ((ctrl[wordIdx + 1] << (64 - shift)) & (-(long)shift >> 63));
            long empty = (word & ~(word << 7)) & -9187201950435737472L;
            if (empty != 0) {
                return (pos + (Long.numberOfTrailingZeros(empty) >> 3)) & cap;
            }
            int delta = step + 8;
            pos = (pos + delta) & cap;
            step = delta;
        }
    }

    public final void allocate(int requested) {
        // Any positive request gives at least 7 slots; zero keeps the shared empty control array.
        int newCap = requested > 0 ? Math.max(7, HashTables.roundUpCapacity(requested)) : 0;
        capacity = newCap;
        // Room for capacity bytes, the sentinel and a copy of the first group, rounded up to whole
        // longs: capacity 7 gives (7 + 15) & ~7 = 16 bytes, two words.
        control = newCap == 0 ? HashTables.EMPTY_CONTROL : new long[(( (newCap + 15) & ~7) ) >> 3];
        if (newCap != 0) {
            ArrayUtils.fill(control, -9187201950435737472L);
        }
        {
            // Byte index capacity becomes 255 so that group reads never treat the end of the table
            // as free.
            long[] ctrl = control;
            int slot = capacity;
            int last = slot >> 3;
            long word = ctrl[last];
            long bit = 255L << ((slot & 7) << 3);
            ctrl[last] = (word & ~bit) | bit;
        }
        // Uses the current size, so the grow path in findIndex, which reinserts without changing
        // size, gets the right remaining growth.
        growthLeft = HashTables.growthLimit(capacity) - size;
        keys = new int[newCap];
        values = new Object[newCap];
    }

    public final Object remove(int key) {
        int hash = -862048943 * key;
        int i = hash ^ (hash << 16);
        int h2 = i & 127;
        int hashBase = i >>> 7;
        int cap = capacity;
        int pos = hashBase & cap;
        int step = 0;
        probe:
        while (true) {
            long[] ctrl = control;
            int wordIdx = pos >> 3;
            int shift = (pos & 7) << 3;
            long word = (ctrl[wordIdx] >>> shift)
                    | ((ctrl[wordIdx + 1] << (64 - shift)) & (-(long)shift >> 63));
            int slot;
            long diff = word ^ (h2 * 72340172838076673L);
            long bits = ((~diff) & (diff - 72340172838076673L)) & -9187201950435737472L;
            // Only empty (128) bytes end the search; deleted bytes let the probe continue.
            long empty2 = (word & ~(word << 6)) & -9187201950435737472L;
            while (true) {
                if (bits != 0) {
                    int offset = Long.numberOfTrailingZeros(bits) >> 3;
                    slot = (pos + offset) & capacity;
                    if (keys[slot] == key) {
                        break;
                    }
                    bits &= bits - 1;
                } else if (empty2 != 0) {
                    slot = -1;
                    break;
                } else {
                    int delta = step + 8;
                    pos = (pos + delta) & capacity;
                    step = delta;
                    continue probe;
                }
            }
            if (slot < 0) {
                return null;
            }
            // The slot becomes a 254 tombstone rather than empty so later lookups for keys placed
            // past it keep probing; growthLeft is not given back.
            size--;
            {
                long[] ctrl2 = control;
                int i2 = capacity;
                int wordIdx2 = slot >> 3;
                long v = 254L;
                int shift2 = (slot & 7) << 3;
                long w = ctrl2[wordIdx2];
                w &= ~(255L << shift2);
                w |= v << shift2;
                ctrl2[wordIdx2] = w;
                // Same mirror formula as in findIndex, so the trailing copy of the first group
                // stays in step.
                int mirrored = ((slot - 7) & i2) + (i2 & 7) >> 3;
                ctrl2[mirrored] = ctrl2[wordIdx2];
            }
            Object[] vs = values;
            // Returns the previous value, or null when the key was absent.
            Object old = vs[slot];
            vs[slot] = null;
            return old;
        }
    }

    public final void put(int key, Object value) {
        // An existing key keeps its slot and gets the new value; a new key gets the slot findIndex
        // already marked full and counted in size.
        int slot = findIndex(key);
        keys[slot] = key;
        values[slot] = value;
    }
}
