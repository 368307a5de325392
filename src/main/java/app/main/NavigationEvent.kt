package app.main

/** A navigation the main screen performs: open a URL or run a search (ZeusAppViewModel.navigationRequest). */
sealed class NavigationEvent
