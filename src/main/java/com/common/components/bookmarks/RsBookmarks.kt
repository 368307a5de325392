/*
 * Kotlin bridge to the native rust_bookmarks library; most external methods return strings, and
 * the rest return counts or nothing. The companion starts loading the library on an IO coroutine
 * when the class is first initialized, and records success or failure in two flags.
 * initStorageAsync suspends until that load finishes and opens storage only if loading succeeded.
 * Calling any native method before the library is loaded fails with UnsatisfiedLinkError.
 */
package com.common.components.bookmarks

import android.annotation.SuppressLint
import androidx.annotation.Keep
import app.core.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Keep
class RsBookmarks {
    @SuppressLint("External")
    external fun getRoot(): String

    @SuppressLint("External")
    external fun shutdown()

    @SuppressLint("External")
    external fun getNode(id: String): String

    @SuppressLint("External")
    external fun addFolder(parentId: String, title: String): String

    @SuppressLint("External")
    external fun addBookmark(parentId: String, title: String, url: String): String

    @SuppressLint("External")
    external fun searchBookmarks(query: String): String

    @SuppressLint("External")
    external fun updateNode(id: String, title: String, url: String)

    @SuppressLint("External")
    external fun deleteNode(id: String)

    @SuppressLint("External")
    external fun getParentId(id: String): String

    @SuppressLint("External")
    external fun getIndex(id: String): Int

    @SuppressLint("External")
    external fun getChildren(id: String): String

    @SuppressLint("External")
    external fun getTopLevelFolders(): String

    @SuppressLint("External")
    external fun getFolderByName(name: String): String

    @SuppressLint("External")
    external fun searchBookmarksByUrl(url: String): String

    @SuppressLint("External")
    external fun getBookmarksCount(): Int

    @SuppressLint("External")
    external fun getFoldersCount(): Int

    @SuppressLint("External")
    external fun moveTo(id: String, newParentId: String, newIndex: Int)

    @SuppressLint("External")
    external fun initStorage(filePath: String)

    // Waits for the native library to be loaded before opening the storage
    suspend fun initStorageAsync(filePath: String) {
        loadLibraryResult.await()
        // Both flags are checked because the load job completes whether loading succeeded or
        // failed, so await alone does not mean the library is usable; on failure storage stays
        // unopened and only a warning is logged.
        if (initialized && !initializationError) {
            initStorage(filePath)
        } else {
            Logger2.w(TAG, "initStorageAsync: not initialized", null)
        }
    }


    companion object {
        const val TAG = "RsBookmarks"

        private val coroutineScope =
            CoroutineScope(
                Dispatchers.IO
            )

        @JvmField
        var initialized = false
        @JvmField
        var initializationError = false

        /**
         * Started eagerly with async, so the library is loaded once and off the main thread; any
         * Throwable, such as UnsatisfiedLinkError, is caught and becomes initializationError
         * instead of failing the deferred.
         */
        private val loadLibraryResult =
            coroutineScope.async {
                try {
                    System.loadLibrary("rust_bookmarks")
                    initialized = true
                } catch (e: Throwable) {
                    initializationError = true
                }
            }
    }
}
