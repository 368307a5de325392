package app.events

/** Something that happened in one tab, counted by that tab's tracker (TabEventTracking.onCustomTabEvent). */
abstract class TabEvent

/** A video found on the tab's page. */
sealed class VideoFoundEvent : TabEvent() {
    object Found : VideoFoundEvent()
}
