/*
 * Holds one zip entry's metadata and decodes a central directory entry's extra fields. The closure
 * returned by zipExtraFieldHandler is called once per extra field with its header id and data
 * size, and it writes its results through the Ref cells the caller passes in. The shared
 * hasZip64Extra flag carries across calls so that a second zip64 field is rejected. Header ids
 * other than 1 and 10 are ignored and nothing is read for them.
 */
package app.webview

import app.zip.ZipPath
import app.zip.ZipSource
import java.io.IOException
import kotlin.jvm.internal.Ref

class ZipEntryInfo(
    val canonicalPath: ZipPath,
    val isDir: Boolean,
    val comment: String = "",
    val size: Long = -1,
    val compressedSize: Long = -1,
    val crc: Long = -1,
    val method: Int = -1,
    val timeMillis: Long = -1,
    val dosDate: Int = -1,
    val dosTime: Int = -1,
    val lastModifiedTime: Long? = null,
    val lastAccessTime: Long? = null,
    val creationTime: Long? = null,
    val unixModifiedTime: Int? = null,
    val unixAccessTime: Int? = null,
    val unixCreationTime: Int? = null,
) {
    /**
     * Starts empty for every entry, files and directories alike; this class never fills it.
     */
    val children = ArrayList<ZipPath>()
}

/**
 * Handles one extra field of a central directory entry: the zip64 field (id 1)
 * and the NTFS timestamps field (id 10).
 */
fun zipExtraFieldHandler(
    hasZip64Extra: Ref.BooleanRef,
    requiredZip64ExtraSize: Long,
    size: Ref.LongRef,
    source: ZipSource,
    compressedSize: Ref.LongRef,
    offset: Ref.LongRef,
    ntfsLastModified: Ref.ObjectRef<Long?>,
    ntfsLastAccessed: Ref.ObjectRef<Long?>,
    ntfsCreated: Ref.ObjectRef<Long?>,
): (Int, Long) -> Unit = { headerId, dataSize ->
    if (headerId != 1) {
        if (headerId == 10) {
            if (dataSize < 4L) {
                throw IOException("bad zip: NTFS extra too short")
            }
            // Skip the reserved field before the attributes.
            source.skip(4L)
            readExtra(
                source,
                (dataSize - 4L).toInt(),
                NtfsExtraReader(ntfsLastModified, source, ntfsLastAccessed, ntfsCreated),
            )
        }
    } else {
        if (hasZip64Extra.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        hasZip64Extra.element = true
        // This check runs before any read, so a field that is too short fails without consuming
        // bytes.
        if (dataSize < requiredZip64ExtraSize) {
            throw IOException("bad zip: zip64 extra too short")
        }
        // 0xFFFFFFFF in the regular header means the real value is stored in this extra field.
        size.element = if (size.element == 4294967295L) source.readLongLe() else size.element
        // Each read takes the next 8 bytes, so only marked values consume data; for example, if
        // only the offset is marked, the first 8 bytes become the offset.
        compressedSize.element = if (compressedSize.element == 4294967295L) source.readLongLe() else compressedSize.element
        offset.element = if (offset.element == 4294967295L) source.readLongLe() else offset.element
    }
}
