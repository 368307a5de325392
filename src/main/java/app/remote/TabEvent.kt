package app.remote

import com.garralia.remote.events.TvEvent

/**
 * Sealed, so a when over TabEvent can be exhaustive; every subclass must stay in this package and
 * module.
 */
sealed class TabEvent : TvEvent()
