/*
 * Kind of bookmark node, decoded from the lowercase strings folder and url.
 */
package com.common.components.bookmarks.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class BookmarkNodeType {
    @SerializedName("folder")
    FOLDER,
    @SerializedName("url")
    URL
}
