package com.common.components.serverapi

import androidx.annotation.Keep
import kb.b_2

/**
 * Keep stops shrinking from renaming or removing this class or its properties. Only
 * alternativeHosts, scaleFactor and userAgent are nullable, so only those may be absent; every
 * other property must be provided.
 */
@Keep
data class HostConfig(
    @b_2("host") val host: String,
    @b_2("alternative_hosts") val alternativeHosts: List<String>?,
    @b_2("video_player_ads") val videoPlayerAds: Boolean,
    @b_2("adblock_on") val adBlockOn: Boolean,
    @b_2("adblock_network_filters_on") val adBlockNetworkFiltersOn: Boolean,
    @b_2("adblock_cosmetic_filters_on") val adBlockCosmeticFiltersOn: Boolean,
    @b_2("adblock_js_on") val adBlockJsOn: Boolean,
    @b_2("keep_adblock_disabled") val keepAdblockDisabled: Boolean,
    @b_2("viewport") val viewport: String,
    @b_2("scale_factor") val scaleFactor: Float?,
    @b_2("clear_site_data") val clearSiteData: Boolean,
    @b_2("user_agent") val userAgent: String?,
    @b_2("video_player_on") val videoPlayerOn: Boolean,
    @b_2("video_player_controls_extension_on") val videoPlayerControlsExtensionOn: Boolean,
    @b_2("cookie_banner_blocker_on") val cookieBannerBlockerOn: Boolean,
    @b_2("disable_history") val disableHistory: Boolean,
    @b_2("hide_address_bar_url") val hideAddressBarUrl: Boolean,
    @b_2("video_downloader") val videoDownloader: Boolean,
    @b_2("video_finder_js") val videoFinderJs: Boolean
)
