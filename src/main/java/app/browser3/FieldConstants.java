package app.browser3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class FieldConstants {
    // Default entry for a map with string keys and string values
    public static final MapEntryLite stringDefault;
    static {
        WireFormat.FieldType type = WireFormat.FieldType.STRING;
        stringDefault = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
