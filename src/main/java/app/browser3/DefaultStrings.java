/*
 * Holds one shared protobuf map-entry default whose key and value are both strings, each
 * defaulting to the empty string.
 */
package app.browser3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class DefaultStrings {
    public static final MapEntryLite defaultStringCodec;

    static {
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        defaultStringCodec = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
