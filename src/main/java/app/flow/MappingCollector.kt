/*
 * Stands between an upstream flow and a downstream collector and handles each value by kind. A
 * value can be passed on unchanged, converted, dropped, or turned into a thrown exception.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import constraints.ConstraintsNotMet
import app.errors.InvalidStateException
import app.prefs.SettingsValue
import app.flow.ValueHolder
import app.prefs.VmConfig
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import kotlinx.coroutines.flow.FlowCollector

/** Maps or filters each value according to [kind] before passing it to [downstream]. */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The holder is not stored; this constructor only selects kind 3.
     */
    constructor(downstream: FlowCollector<Any?>, holder: ValueHolder) : this(downstream, 3)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as StoreState
                // InvalidState rethrows its error, ValueState emits its payload, FinalState or
                // NoValue throw IllegalStateException, and any other state throws
                // InvalidStateException.
                when (state) {
                    is InvalidState -> throw state.error
                    is ValueState -> downstream.emit(state.value)
                    is FinalState, is NoValue -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    else -> throw InvalidStateException(0)
                }
            }
            1 -> {
                if (value != null) downstream.emit(value)
            }
            2 -> {
                if (value is ConstraintsNotMet) downstream.emit(value)
            }
            3 -> {
                val preferences = value as Preferences
                // A missing key yields null, which is still wrapped and emitted, so every
                // preferences update reaches downstream.
                val setting = SettingsValue(preferences[VmConfig.KEY] as String?)
                downstream.emit(setting)
            }
            else -> {
                val frame = value as Frame
                var bytes: ByteArray? = null
                // Only binary frames yield bytes; text and control frames produce no emission.
                if (frame is Frame.Binary) bytes = frame.readBytes()
                if (bytes != null) downstream.emit(bytes)
            }
        }
    }
}
