/*
 * Holds one DownloadManager row: id, local file Uri and optional MediaStore Uri.
 */
package app.downloads

import android.net.Uri

data class DownloadRow(val id: Long, val localUri: Uri?, val mediaStoreUri: Uri?)
