package search

/**
 * The search engines the user can choose; the order is the one the search and home-page URLs are
 * picked by (0 and 1 are both Google), and [id] is the engine's name in the config and the logs.
 */
enum class SearchEngine(val id: String) {
    Default("default"),
    Google("google"),
    DuckDuckGo("duckduckgo"),
    Bing("bing"),
    Startpage("startpage"),
    Brave("brave"),
    Yahoo("yahoo"),
    Ecosia("ecosia"),
    Baidu("baidu"),
    Yandex("yandex"),
    Perplexity("perplexity"),
    Naver("naver"),
    Qwant("qwant"),
    Sogou("sogou"),
    ChatGpt("chatgpt"),
    Hlogo("hlogo"),
}
