package app.actions2

import kotlinx.coroutines.flow.MutableStateFlow

/** The popup AnimatedPopupContent shows while one is set (its text). */
object PopupStore {
    val popup = MutableStateFlow<Any?>(null)
}
