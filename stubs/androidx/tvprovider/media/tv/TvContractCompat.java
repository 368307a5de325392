// Stand-in for androidx.tvprovider's TvContractCompat (not served by the registry): the preview
// programs table's URI, taken from the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {
    private TvContractCompat() {}

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {}
    }
}
