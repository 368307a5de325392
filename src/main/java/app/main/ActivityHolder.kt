package app.main

/**
 * Registers a resumed activity with the view model, which sends remote events to each holder it
 * keeps (MainActivity2.onResume adds it, onPause removes it).
 */
class ActivityHolder(val activity: MainActivity2)
