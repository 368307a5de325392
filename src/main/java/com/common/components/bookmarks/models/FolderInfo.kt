/*
 * Summary of one folder as Gson decodes it: its id, its title and the count from children_count,
 * without the child nodes themselves.
 */
package com.common.components.bookmarks.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Keep
data class FolderInfo(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("title")
    val title: String,
    @SerializedName("children_count")
    val childrenCount: Int
)
