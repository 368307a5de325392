/*
 * Tree node for a bookmark or folder, which Gson maps from snake_case keys; children nest
 * recursively, and url and parentId may be absent.
 */
package com.common.components.bookmarks.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Keep
data class BookmarkNode(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("node_type")
    val nodeType: BookmarkNodeType,
    @SerializedName("parent_id")
    val parentId: UUID? = null,
    @SerializedName("children")
    val children: List<BookmarkNode> = emptyList<BookmarkNode>()
) {
    /**
     * These checks read only nodeType; whether url is null or set is not consulted.
     */
    fun isFolder(): Boolean = nodeType == BookmarkNodeType.FOLDER

    fun isUrl(): Boolean = nodeType == BookmarkNodeType.URL
}
