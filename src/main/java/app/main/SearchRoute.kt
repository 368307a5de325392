package app.main

import kotlinx.serialization.Serializable

/**
 * The search screen's route in the app's nav host (MainNavGraph shows it with RouteContent index 1,
 * the search bar); the first commit named it SettingsRoute.
 */
@Serializable
object SearchRoute
