/*
 * Memberless TextInputModifier; EditorActionListener passes its stored instance to each keyboard
 * callback.
 */
package app.compose4;

import app.callbacks.TextInputModifier;

public final class EmptyModifierHolder implements TextInputModifier {
}
