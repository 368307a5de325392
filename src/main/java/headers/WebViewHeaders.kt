package headers

import app.webview2.ViewportMode

/**
 * The request headers a tab sends with the pages it loads itself: an empty X-Requested-With and the
 * client hints of this mode.
 */
val ViewportMode.webViewHeaders: LinkedHashMap<String, String>
    get() {
        val headers = LinkedHashMap<String, String>()
        headers["X-Requested-With"] = ""
        // Ordinal 0 reports a desktop Windows client and ordinal 1 a mobile Android one.
        if (this == ViewportMode.MOBILE) {
            headers["Sec-Ch-Ua-Mobile"] = "?1"
            headers["Sec-Ch-Ua-Platform"] = "Android"
            return headers
        }
        headers["Sec-Ch-Ua-Mobile"] = "?0"
        headers["Sec-Ch-Ua-Platform"] = "Windows"
        return headers
    }
