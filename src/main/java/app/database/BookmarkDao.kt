package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.db.entity.FolderWithBookmarks

import app.core3.FolderUpsertHandler
import androidx.room.coroutines.createFlow
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.sync.BookmarkFolderRequest
import java.util.Date
import kotlinx.coroutines.flow.Flow
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.play_billing.o1_2
import dbaccess.ConnectionInitializer
import o9.*
import strings.StringBuilders
import util.hash.LongMap

/**
 * Bookmark and folder access on one WorkDatabase2. Each adapter is built once per DAO.
 */
class BookmarkDao(val database: RoomDatabase) {
    val dateConverters = Converters
    val folderInsertionAdapter = EntityInsertAdapter(0, this)
    val bookmarkInsertionAdapter = EntityInsertAdapter(1, this)
    val folderDeletionAdapter = EntityDeleteOrUpdateAdapter(0)
    val bookmarkDeletionAdapter = EntityDeleteOrUpdateAdapter(1)
    val folderUpdateAdapter = EntityDeleteOrUpdateAdapter(2, this)
    val bookmarkUpdateAdapter = EntityDeleteOrUpdateAdapter(3, this)
    /**
     * Folder upserts pair insert kind 2 with update kind 4, which is the plain UPDATE of
     * bookmark_folders.
     */
    val writeQueue =
        FolderUpsertHandler(
            10,
            EntityInsertAdapter(2, this),
            EntityDeleteOrUpdateAdapter(4, this),
        )

    // Loads the bookmarks of the given folders into their lists, binding at most 999 keys per query.
    fun loadBookmarksForFolders(connection: SQLiteConnection, folders: LongMap) {
        // With no keys there is nothing to load, so no query is built.
        if (folders.size() == 0) return
        // SQLite's classic limit is 999 bound parameters per statement. For example, 2500 folders
        // run as chunks of 999, 999 and 502.
        if (folders.size() > 999) {
            val tmpMap = LongMap(999)
            var count = 0
            for (i in 0 until folders.size()) {
                tmpMap.put(folders.keyAt(i), folders.valueAt(i))
                // A full chunk of exactly 999 takes the non-recursive path below.
                if (++count == 999) {
                    loadBookmarksForFolders(connection, tmpMap)
                    tmpMap.clear()
                    count = 0
                }
            }
            // Handles the keys left over after the last full chunk.
            if (count > 0) loadBookmarksForFolders(connection, tmpMap)
            return
        }
        val _stringBuilder = StringBuilders.create("SELECT `id`,`folder_id`,`title`,`url`,`last_visit_at`,`visits`,`position`,`created_at`,`updated_at` FROM `bookmarks` WHERE `folder_id` IN (")
        val _inputSize = folders.size()
        o1_2.h(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _stmt = connection.q0(_sql)
        // Keys are bound from index 1 in the map's key order, one for each IN placeholder.
        var _argIndex = 1
        for (i in 0 until folders.size()) {
            val _item = folders.keyAt(i)
            _stmt.d(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex = u3_2.i(_stmt, "folder_id")
            // On -1 nothing is added, and the finally block still closes the statement.
            if (_itemKeyIndex == -1) return
            while (_stmt.k0()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose folder_id has no list in the map are skipped.
                val _item = folders.get(_tmpKey)
                if (_item != null) {
                    // Ids and counts are read as Long and cut to Int. A NULL in any of the three
                    // date columns throws IllegalStateException.
                    val __entity = Bookmark(
                        id = _stmt.getLong(0).toInt(),
                        folderId = _stmt.getLong(1).toInt(),
                        title = _stmt.V(2),
                        url = _stmt.V(3),
                        lastVisitAt = Converters.toDate(if (_stmt.isNull(4)) null else _stmt.getLong(4))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        visits = _stmt.getLong(5).toInt(),
                        position = _stmt.getLong(6).toInt(),
                        createdAt = Converters.toDate(if (_stmt.isNull(7)) null else _stmt.getLong(7))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        updatedAt = Converters.toDate(if (_stmt.isNull(8)) null else _stmt.getLong(8))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."),
                    )
                    _item.add(__entity)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public fun saveBookmark(bookmark: Bookmark) {
        ConnectionInitializer.perform(database, false, true, BookmarkWriter(this, bookmark, 0))
    }

    /** The folder with this name, or null. */
    @Suppress("UNCHECKED_CAST")
    fun query(name: String) = (ConnectionInitializer.perform(database, true, false, BookmarkFolderQuery(0, this))
        as List<BookmarksFolder>).firstOrNull { it.name == name }

    /** Inserts a folder and gives its id. */
    fun enter(folder: BookmarksFolder) =
        ConnectionInitializer.perform(database, false, true, BookmarkFolderWriter(this, folder, 1)) as Long

    /** Writes a changed folder (its name) back. (The DAO method whose body is BookmarkFolderWriter's last variant.) */
    fun updateFolder(folder: BookmarksFolder) {
        ConnectionInitializer.perform(database, false, true, BookmarkFolderWriter(this, folder, 3))
    }

    fun delete(bookmark: Bookmark) {
        ConnectionInitializer.perform(database, false, true, BookmarkWriter(this, bookmark, 2))
    }

    /** The bookmarks of a folder with this url. */
    fun findByFolder(folderId: Int, url: String) = loadBookmarksForFolders(folderId).filter { it.url == url }

    /** The folder's bookmarks by position, again after each change to the table. */
    @Suppress("UNCHECKED_CAST")
    fun observeFolder(folderId: Int): Flow<List<Bookmark>> =
        createFlow(database, false, arrayOf("bookmarks")) { BookmarkQuery(folderId, this, 0)(it) as List<Bookmark> }

    /**
     * Every folder with its bookmarks, again after each change to either table. (The DAO method
     * whose body is BookmarkFolderQuery's second variant; nothing else runs that variant.)
     */
    @Suppress("UNCHECKED_CAST")
    fun observeFoldersWithBookmarks(): Flow<List<FolderWithBookmarks>> =
        createFlow(database, true, arrayOf("bookmarks", "bookmark_folders")) { BookmarkFolderQuery(1, this)(it) as List<FolderWithBookmarks> }

    /** Every folder, again after each change to the folders table (the folder picker reads it). */
    @Suppress("UNCHECKED_CAST")
    fun getFolders(): androidx.lifecycle.LiveData<List<BookmarksFolder>> =
        database.invalidationTracker.createLiveData(arrayOf("bookmark_folders"), false) {
            BookmarkFolderQuery(0, this)(it) as List<BookmarksFolder>
        }

    /** The folder of a built-in kind, created on first use. */
    fun loadFolder(request: BookmarkFolderRequest): BookmarksFolder {
        query(request.name)?.let { return it }
        enter(BookmarksFolder(0, request.name, false, 0, Date(), Date()))
        return query(request.name)!!
    }

    /** The highest position in the folder, 0 when it is empty. */
    fun maxPosition(folderId: Int) = loadBookmarksForFolders(folderId).maxOfOrNull { it.position } ?: 0

    fun insert(bookmark: Bookmark) =
        ConnectionInitializer.perform(database, false, true, BookmarkWriter(this, bookmark, 1)) as Long

    /** The folder's bookmarks by position. */
    @Suppress("UNCHECKED_CAST")
    fun loadBookmarksForFolders(folderId: Int) =
        ConnectionInitializer.perform(database, true, false, BookmarkQuery(folderId, this, 0)) as List<Bookmark>
}
