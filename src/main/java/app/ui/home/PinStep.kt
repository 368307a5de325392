package app.ui.home

/** The PIN pad's step: a PIN is entered, then (when setting one) entered again to confirm it. */
enum class PinStep { Enter, Confirm }
