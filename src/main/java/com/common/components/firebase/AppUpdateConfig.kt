package com.common.components.firebase

import androidx.annotation.Keep
import cn.b_2

/**
 * Keep stops shrinking from renaming or removing this class; title, text and url may be null.
 */
@Keep
data class AppUpdateConfig(
    @b_2("active")
    val active: Boolean,
    @b_2("version_lower_than")
    val versionLowerThan: Int,
    @b_2("dismissible")
    val dismissible: Boolean,
    @b_2("title")
    val title: String?,
    @b_2("text")
    val text: String?,
    @b_2("url")
    val url: String?,
)
