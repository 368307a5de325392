package app.remote

import com.garralia.remote.events.TvEvent

/**
 * Abstract rather than sealed: TabFullscreenChangeEvent (Java) extends it, and its base TvEvent
 * lives in another package.
 */
abstract class TabEvent : TvEvent()
