package app.media

import android.Manifest

/** The storage permissions the app asks for. (Moved out of the companion of the R8-merged app.media.MediaUtils.) */
object StoragePermissions {
    /**
     * Storage permissions to request for the running SDK level.
     * SDK 34+: none
     * SDK 30-33: READ_EXTERNAL_STORAGE
     * Older: READ/WRITE_EXTERNAL_STORAGE
     */
    @JvmStatic
    fun getStoragePermissions(): List<String> {
        val sdkInt = android.os.Build.VERSION.SDK_INT

        return when {
            sdkInt >= 34 -> {
                emptyList()
            }

            sdkInt > 29 -> {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            else -> {
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            }
        }
    }
}
