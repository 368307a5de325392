// Stand-in for androidx.tvprovider's PreviewProgram (not served by the registry): a row of
// android.media.tv.TvContract.PreviewPrograms kept as ContentValues, built by its Builder or read
// from a cursor; only the members the app calls.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

public final class PreviewProgram {
    private final ContentValues mValues;

    private PreviewProgram(ContentValues values) {
        mValues = values;
    }

    public long getId() {
        Long id = mValues.getAsLong(PreviewPrograms._ID);
        return id == null ? -1L : id;
    }

    public long getChannelId() {
        Long id = mValues.getAsLong(PreviewPrograms.COLUMN_CHANNEL_ID);
        return id == null ? -1L : id;
    }

    public String getTitle() {
        return mValues.getAsString(PreviewPrograms.COLUMN_TITLE);
    }

    public String getDescription() {
        return mValues.getAsString(PreviewPrograms.COLUMN_SHORT_DESCRIPTION);
    }

    public Uri getPosterArtUri() {
        return uri(PreviewPrograms.COLUMN_POSTER_ART_URI);
    }

    public Uri getThumbnailUri() {
        return uri(PreviewPrograms.COLUMN_THUMBNAIL_URI);
    }

    public Uri getIntentUri() {
        return uri(PreviewPrograms.COLUMN_INTENT_URI);
    }

    public int getWeight() {
        Integer weight = mValues.getAsInteger(PreviewPrograms.COLUMN_WEIGHT);
        return weight == null ? 0 : weight;
    }

    private Uri uri(String column) {
        String value = mValues.getAsString(column);
        return value == null ? null : Uri.parse(value);
    }

    /** The values to insert into or update the provider with. */
    public ContentValues toContentValues() {
        return new ContentValues(mValues);
    }

    /** The program of the cursor's current row, taking the columns the row has. */
    public static PreviewProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        String[] longColumns = {PreviewPrograms._ID, PreviewPrograms.COLUMN_CHANNEL_ID};
        for (String column : longColumns) {
            int index = cursor.getColumnIndex(column);
            if (index >= 0 && !cursor.isNull(index)) values.put(column, cursor.getLong(index));
        }
        String[] intColumns = {PreviewPrograms.COLUMN_TYPE, PreviewPrograms.COLUMN_WEIGHT};
        for (String column : intColumns) {
            int index = cursor.getColumnIndex(column);
            if (index >= 0 && !cursor.isNull(index)) values.put(column, cursor.getInt(index));
        }
        String[] stringColumns = {PreviewPrograms.COLUMN_TITLE, PreviewPrograms.COLUMN_SHORT_DESCRIPTION,
                PreviewPrograms.COLUMN_POSTER_ART_URI, PreviewPrograms.COLUMN_THUMBNAIL_URI,
                PreviewPrograms.COLUMN_INTENT_URI};
        for (String column : stringColumns) {
            int index = cursor.getColumnIndex(column);
            if (index >= 0 && !cursor.isNull(index)) values.put(column, cursor.getString(index));
        }
        return new PreviewProgram(values);
    }

    public static final class Builder {
        private final ContentValues mValues = new ContentValues();

        public Builder() {}

        public Builder setId(long id) {
            mValues.put(PreviewPrograms._ID, id);
            return this;
        }

        public Builder setChannelId(long channelId) {
            mValues.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setType(int type) {
            mValues.put(PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setTitle(String title) {
            mValues.put(PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setDescription(String description) {
            mValues.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            mValues.put(PreviewPrograms.COLUMN_POSTER_ART_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setIntentUri(Uri uri) {
            mValues.put(PreviewPrograms.COLUMN_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setWeight(int weight) {
            mValues.put(PreviewPrograms.COLUMN_WEIGHT, weight);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(mValues));
        }
    }
}
