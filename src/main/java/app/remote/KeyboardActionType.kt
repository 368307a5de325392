package app.remote

enum class KeyboardActionType { SHOW, HIDE, SEND }
