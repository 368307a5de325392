package app.settings

/** The settings item that takes focus when the settings screen opens; None focuses the first. */
enum class SettingsSection { None, CursorSettings, AppPin }
