/*
 * Remembers a value across composition and restores it from a StateRegistry keyed by the
 * composer's compound key hash. The public entry points repack their changed bits and delegate to
 * rememberSaveableImpl, which reads two remembered values in order, a ResultHolder and then a
 * HolderUpdater effect. remember wraps this in a replace group to produce a StateHolder.
 */
package app.saveable

import effects.HolderUpdater
import factories.ValueFactory
import restoring.RestoreLambda
import runtime.Composables
import runtime.ComposerSentinels
import runtime.GroupComposer
import saving.SaveLambda
import wrappers.FunctionAdapter

@Suppress("UNCHECKED_CAST")
abstract class SaveableStates {
    companion object {
        @JvmStatic
        fun notSaveableMessage(value: Any?): String =
            "$value cannot be saved using the current SaveableStateRegistry. The default " +
                    "implementation only supports types which can be stored inside the Bundle. " +
                    "Please consider implementing a custom Saver for this class and pass it to " +
                    "rememberSaveable()."

        @JvmField
        val DefaultSaver = ValueHolder(0, SaveLambda(29), RestoreLambda(10))

        @JvmStatic
        fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): ValueHolder =
            ValueHolder(0, FunctionAdapter(save, 3, 0), restore)

        @JvmStatic
        fun rememberSaveable2(
            vararg inputs: Any?,
            init: () -> Any?,
            composer: GroupComposer,
            changed: Int
        ): Any? {
            // Moves bits 4..6 of changed to 10..12 and sets 0x180; changed = 0x10 becomes 0x580.
            return rememberSaveableImpl(
                inputs = inputs.asList().toTypedArray(),
                saver = DefaultSaver,
                init = init,
                composer = composer,
                changed = (changed shl 6 and 0x1c00) or 0x180,
                valueHolderlLevelChanged = 0
            )
        }

        @JvmStatic
        fun rememberSaveableWithSaver(
            vararg inputs: Any?,
            saver: ValueResolver,
            init: () -> Any?,
            composer: GroupComposer,
            changed: Int
        ): Any? {
            // Here bits 7..9 move to 10..12; the 384 (0x180) passed by remember becomes 0xD80.
            return rememberSaveableImpl(
                inputs = inputs.asList().toTypedArray(),
                saver = saver,
                init = init,
                composer = composer,
                changed = 0x180 or (changed shl 3 and 0x1c00),
                valueHolderlLevelChanged = 0
            )
        }

        @JvmStatic
        fun rememberSaveableImpl(
            inputs: Array<Any?>,
            saver: ValueResolver,
            init: () -> Any?,
            composer: GroupComposer,
            changed: Int,
            valueHolderlLevelChanged: Int
        ): Any? {
            val primRegistry1: Long = composer.compoundKeyHash
            // The registry key is the hash in base 36, e.g. 100 gives "2s".
            val stateRegistry = primRegistry1.toString(36)
            val registry = composer.consume(RegistryLocals.registry) as StateRegistry?
            var valueHolder: Any? = composer.rememberedValue()
            var restored1: Any? = null

            // Only on the first call for this slot: a restored entry goes through the saver, and
            // init runs when there is no registry, no entry or the saver returns null.
            if (valueHolder === ComposerSentinels.EMPTY) {
                val restored = registry?.consumeRestored(stateRegistry)
                val value = if (restored != null) saver.restore(restored) else null
                val result = value ?: init()

                val valueHolder2 =
                    ResultHolder(
                        saver,
                        registry,
                        stateRegistry,
                        result,
                        inputs,
                    )
                composer.updateRememberedValue(valueHolder2)
                valueHolder = valueHolder2
            }

            val resultHolder = valueHolder as ResultHolder
            // The stored value is reused only while the inputs match element by element; otherwise
            // init builds a new value, and the holder is not changed here.
            if (inputs.contentEquals(resultHolder.inputs)) {
                restored1 = resultHolder.value
            }

            // Also reached when the stored value is null, so on the first call init can run twice
            // if it returns null.
            if (restored1 == null) {
                restored1 = init()
            }

            // The update effect is recreated only when one of its captured values changed
            val invalid = composer.changedInstance(resultHolder) or
                    (((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(saver) || (changed and 0x30) == 32) or
                    // Boolean or does not short-circuit, so every changed check runs on each call;
                    // the saver is checked only when (changed and 0x70) xor 0x30 exceeds 32, e.g.
                    // 0xD80 gives 48.
                    composer.changedInstance(registry) or
                    composer.changed(stateRegistry) or
                    composer.changedInstance(restored1) or
                    composer.changedInstance(inputs)
            var effect = composer.rememberedValue()
            if (invalid || effect === ComposerSentinels.EMPTY) {
                effect = HolderUpdater(resultHolder, saver, registry, stateRegistry, restored1, inputs, 3)
                composer.updateRememberedValue(effect)
            }
            // The effect is registered on every call, whether or not it was just rebuilt.
            Composables.sideEffect(effect as () -> Any?, composer)

            return restored1
        }

        @JvmStatic
        fun remember(composer: GroupComposer): StateHolder {
            composer.startReplaceGroup(1967008021)
            val inputs = arrayOfNulls<Any>(0)
            var value = composer.rememberedValue()
            // The ValueFactory is created once and remembered, so later calls pass the same init
            // function.
            if (value === ComposerSentinels.EMPTY) {
                value = ValueFactory(18)
                composer.updateRememberedValue(value)
            }
            // With no inputs, the stored empty array always matches, so init runs again only when
            // the stored value is null.
            val init = value as () -> Any?
            val registry = rememberSaveableWithSaver(
                *inputs,
                saver = StateHolder.saver,
                init = init,
                composer = composer,
                changed = 384
            ) as StateHolder
            // The registry field is reassigned from the composition local on every call, even when
            // the holder is reused.
            registry.registry = composer.consume(RegistryLocals.registry) as StateRegistry?
            composer.end(false)
            return registry
        }

    }
}
