/*
 * Builds the map-entry default that LogEvent's schema uses for its properties map.
 */
package app.browser3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PropertiesEntryDefaults {
    public static final MapEntryLite propertiesEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        TypedValue2 typedValue2 = TypedValue2.getDefaultInstance();
        // Keys are strings that default to empty, and values are TypedValue2 messages that default
        // to their default instance.
        propertiesEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, typedValue2);
    }
}
