package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

@Keep
data class AddOn(
    @b_2("addonId")
    val addonId: String,
    @b_2("name")
    val name: String,
    @b_2("description")
    val description: String,
    @b_2("xpiUrl")
    val xpiUrl: String,
    @b_2("version")
    val version: String,
    @b_2("logo")
    val logo: String
)
