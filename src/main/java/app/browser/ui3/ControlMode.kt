package app.browser.ui3

/** The browser control that has focus; the focus setters (StateSetter, StateSetterHandler) write it. */
enum class ControlMode { Searchbar, Home, LeaveFullscreen, Back, Forward, Reload, ZoomOut, ZoomIn }
