package app.main

import kotlinx.serialization.Serializable

/** The last route of the app's nav host (MainNavGraph shows app.effects.ScreenContent kind 1 on it). */
@Serializable
object ExtraScreenRoute
