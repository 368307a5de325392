/*
 * Carries a feed's title and URL as parsed from JSON in addRssFeed.
 */
package com.mivodex.zeus.screens.rssreader.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsFeed(
    @SerializedName("title") val title: String,
    @SerializedName("feedUrl") val feedUrl: String
)
