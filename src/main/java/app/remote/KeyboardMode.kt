package app.remote

/** The kind of text field focused on the TV, sent to the phone's keyboard. */
enum class KeyboardMode { Text, Number, Url }
