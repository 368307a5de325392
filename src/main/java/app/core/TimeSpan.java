/*
 * Parcelable value holding a start and an end in milliseconds plus an int type, written as three
 * numbered fields inside one header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class TimeSpan extends ParcelableBase {
    public static final Parcelable.Creator<TimeSpan> CREATOR = new ParcelCreator(0);
    public final long startMillis;
    public final int type;
    public final long endMillis;

    /**
     * The arguments come in the order start, end, type, but writeToParcel writes start, type, end.
     */
    public TimeSpan(long startMillis, long endMillis, int type)
    {
        this.startMillis = startMillis;
        this.type = type;
        this.endMillis = endMillis;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int p;
        // The position returned by beginHeader is what finishHeader needs to close the block, so
        // every field write must sit between them; each field header gives its number and size, 8
        // for a long and 4 for the int.
        p = parcelwriter.FileSizes.beginHeader(dest, 20293);
        parcelwriter.FileSizes.writeFieldHeader(dest, 1, 8);
        dest.writeLong(startMillis);
        parcelwriter.FileSizes.writeFieldHeader(dest, 2, 4);
        dest.writeInt(type);
        parcelwriter.FileSizes.writeFieldHeader(dest, 3, 8);
        dest.writeLong(endMillis);
        parcelwriter.FileSizes.finishHeader(dest, p);
    }
}
