// Stand-in for androidx.tvprovider's PreviewChannel (not served by the registry): a channel row of
// android.media.tv.TvContract.Channels, read from a cursor; only its id is called.
package androidx.tvprovider.media.tv;

import android.database.Cursor;
import android.media.tv.TvContract;

public final class PreviewChannel {
    private final long mId;

    private PreviewChannel(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public static PreviewChannel fromCursor(Cursor cursor) {
        int index = cursor.getColumnIndex(TvContract.Channels._ID);
        return new PreviewChannel(index >= 0 && !cursor.isNull(index) ? cursor.getLong(index) : -1L);
    }
}
