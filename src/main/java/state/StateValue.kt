package state

/** The value a [StateHolder]'s model holds (app.ui.content2.SettingsContent kind 26 returns it). */
interface StateValue
