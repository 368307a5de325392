package com.mivodex.zeus.screens.rssreader.helper

import androidx.annotation.Keep
import cn.b_2

@Keep
data class NewsFeed(
    @b_2("title") val title: String,
    @b_2("feedUrl") val feedUrl: String
)
