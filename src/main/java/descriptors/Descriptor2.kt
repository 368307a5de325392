package descriptors

import app.adblock.AdBlockConfig

/**
 * One-argument lambda whose body is chosen by kind (R8 merged several into this class). Kind 8 is
 * the cursor's step provider (ZeusAppViewModel hands it to CursorController): it maps the cursor
 * speed setting to the top speed the cursor reaches while a D-pad key is held.
 */
class Descriptor2(val kind: Int) : (Any?) -> Number {
    override fun invoke(value: Any?): Number =
        when (kind) {
            8 -> (value as AdBlockConfig).maxSpeed
            else -> throw IllegalArgumentException("Descriptor2 kind $kind")
        }
}
