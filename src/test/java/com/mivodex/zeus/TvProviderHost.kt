package com.mivodex.zeus

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * The TV's part: its TV provider (android.media.tv), which Robolectric lacks, holding the home
 * screen's channels and their preview programs. The TV's home screen has the app's channel.
 */
class TvProviderHost : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE channel (_id INTEGER PRIMARY KEY, package_name TEXT, display_name TEXT)")
        db.execSQL("CREATE TABLE preview_program (_id INTEGER PRIMARY KEY, channel_id INTEGER, type INTEGER, title TEXT, " +
            "short_description TEXT, poster_art_uri TEXT, thumbnail_uri TEXT, intent_uri TEXT, weight INTEGER)")
        db.execSQL("INSERT INTO channel (package_name, display_name) VALUES (?, ?)", arrayOf(context!!.packageName, "Zeus"))
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[0]

    /** The rows [uri] names: one by its id, a channel's programs, or all. */
    private fun where(uri: Uri): Pair<String?, Array<String>?> = when {
        uri.pathSegments.size > 1 -> "_id = ?" to arrayOf(uri.lastPathSegment!!)
        uri.getQueryParameter("channel") != null -> "channel_id = ?" to arrayOf(uri.getQueryParameter("channel")!!)
        else -> null to null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        where(uri).let { (w, a) -> db.query(table(uri), projection, w, a, null, null, sort) }

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = where(uri).let { (w, a) -> db.delete(table(uri), w, a) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        where(uri).let { (w, a) -> db.update(table(uri), values, w, a) }

    override fun getType(uri: Uri): String? = null
}
