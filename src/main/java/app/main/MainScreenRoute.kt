package app.main

import kotlinx.serialization.Serializable

/** The main screen's route, the start destination of the app's nav host (ShowPlayerPanel). */
@Serializable
object MainScreenRoute
