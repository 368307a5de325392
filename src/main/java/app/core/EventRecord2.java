/*
 * Immutable holder pairing a parcelable payload with a name and a timestamp.
 */
package app.core;

import parcels.BaseParcelable;

public final class EventRecord2 {

    public final BaseParcelable payload;

    public final String name;

    public final long timestamp;

    public EventRecord2(BaseParcelable payload, String name, long timestamp) {
        this.payload = payload;
        this.name = name;
        this.timestamp = timestamp;
    }
}
