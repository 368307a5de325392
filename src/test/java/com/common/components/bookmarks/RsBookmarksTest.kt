package com.common.components.bookmarks

import com.common.components.bookmarks.models.BookmarkNode
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class RsBookmarksTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun storageOpenedByInitStorageAsyncKeepsTheTreeAcrossRestarts() = runBlocking {
        val path = File(tmp.root, "bookmarks.json").path
        val store = RsBookmarks()
        store.initStorageAsync(path)
        val root = Gson().fromJson(store.getRoot(), BookmarkNode::class.java)
        val folder = store.addFolder(root.id.toString(), "News")
        store.addBookmark(folder, "Example", "https://example.com/")
        store.shutdown()

        store.initStorageAsync(path)
        val reopened = Gson().fromJson(store.getNode(folder), BookmarkNode::class.java)
        assertEquals("News", reopened.title)
        assertEquals(listOf("https://example.com/"), reopened.children.map { it.url })
        assertEquals(root.id, reopened.parentId)
    }
}
