package state

import androidx.compose.runtime.State

/**
 * A holder whose model keeps its current value in a Compose state; app.ui.content2.SettingsContent
 * kind 26 reads model.valueState. (Written from its caller, with only the members it uses.)
 */
class StateHolder(@JvmField val model: Model) {
    class Model(@JvmField val valueState: State<StateValue?>)
}
