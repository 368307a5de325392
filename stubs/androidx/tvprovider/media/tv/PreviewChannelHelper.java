// Stand-in for androidx.tvprovider's PreviewChannelHelper (not served by the registry): lists the
// app's channels from android.media.tv.TvContract.Channels through the content resolver.
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;

import java.util.ArrayList;
import java.util.List;

public class PreviewChannelHelper {
    private final Context mContext;

    public PreviewChannelHelper(Context context) {
        mContext = context;
    }

    /** Every channel row the provider gives this app; empty when the query returns no cursor. */
    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(TvContract.Channels.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return channels;
        }
        try {
            while (cursor.moveToNext()) {
                channels.add(PreviewChannel.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return channels;
    }
}
