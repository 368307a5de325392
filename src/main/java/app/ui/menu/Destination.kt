package app.ui.menu

/** A tab of the main screen's menu (MainScreen / TabContent). */
abstract class Destination

object HomeTab : Destination() {
    override fun toString(): String = "Home"
}

object BookmarksDestination : Destination() {
    override fun toString(): String = "Bookmarks"
}

object HistoryDestination : Destination() {
    override fun toString(): String = "History"
}

object NewsDestination : Destination() {
    override fun toString(): String = "News"
}

object DownloadsDestination : Destination() {
    override fun toString(): String = "Downloads"
}

object GamesDestination : Destination() {
    override fun toString(): String = "Games"
}
