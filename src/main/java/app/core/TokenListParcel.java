/*
 * Parcelable wrapper that writes its list as field 1 through the general list writer, unlike
 * IntegerListParcel's integer writer, with ParcelCreator(8) as its CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcels.BaseParcelable;
import serialization.FileSizes;

public final class TokenListParcel extends BaseParcelable {

    public static final Parcelable.Creator<TokenListParcel> CREATOR = new ParcelCreator(8);

    public final List values;

    public TokenListParcel(List list) {
        this.values = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 must be written between beginObject and endObject, which takes the returned
        // position.
        int headerPosition = FileSizes.beginObject(parcel, 20293);
        FileSizes.writeList(parcel, 1, this.values);
        FileSizes.endObject(parcel, headerPosition);
    }
}
