package app.main

import kotlinx.serialization.Serializable

/** The tabs overview's route, which the browser's exit action opens (NavActions kind 16). */
@Serializable
object OverviewRoute
