/*
 * Parcelable wrapper that writes a list of integers as field 1 of a parcel object, with
 * ParcelCreator(7) as its CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcels.BaseParcelable;
import serialization.FileSizes;

public final class IntegerListParcel extends BaseParcelable {

    public static final Parcelable.Creator<IntegerListParcel> CREATOR = new ParcelCreator(7);


    public final List values;

    public IntegerListParcel(ArrayList arrayList) {
        this.values = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginObject is passed to endObject to close the object, and
        // field 1 is written between the two calls.
        int dataPosition = FileSizes.beginObject(parcel, 20293);
        List values = this.values;
        FileSizes.writeIntegerList(parcel, 1, values);
        FileSizes.endObject(parcel, dataPosition);
    }
}
