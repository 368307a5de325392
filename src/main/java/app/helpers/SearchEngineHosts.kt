package app.helpers

import up.d2_2

fun String.isSearchEngineHost(): Boolean {
    try {
        val host = this
        @Suppress("UNCHECKED_CAST")
        val searchEngineHosts = d2_2.n(
            arrayOf(
                "google.com",
                "google.com.ar",
                "google.de",
                "google.co.uk",
                "google.at",
                "google.com.au",
                "duckduckgo.com",
                "bing.com",
                "startpage.com",
                "brave.com",
                "yahoo.com",
                "ecosia.org",
                "yandex.com",
                "baidu.com",
                "perplexity.ai",
                "naver.com",
                "qwant.com",
                "sogou.com",
                "chat.openai.com"
            )
        ) as List<String>

        // The first match returns true. Any exception in the check counts as no match.
        for (outerDomain in searchEngineHosts) {
            if (cs.v_2.O(host, outerDomain, false)) {
                return true
            }
        }
    } catch (_: Exception) {
    }
    return false
}
