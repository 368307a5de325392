// Hand-on for kotlin.ResultKt under R8's merged name uo.r_2: p is throwOnFailure, g is createFailure.
// j is the view-tree walk's step up from a view (its parent), merged into the same holder; b is a
// text field of the Compose stand-in (records its value and hint, runs its leading icon, takes
// typed keys, and joins the project's remote sync of a text field, so the phone types into it).
package uo;

public final class r_2 {
    private r_2() {
    }

    public static void p(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object g(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static android.view.ViewParent j(android.view.View view) {
        return view.getParent();
    }

    /**
     * A text field (modifier, value, onValueChange, ..., hint, leadingIcon, ..., focusRequester,
     * ...[, composer, changed ...]): records its value and hint and runs its leading icon; typed keys
     * reach it through its focus requester (TextFieldKeys.kt).
     */
    public static void b(Object... args) {
        androidx.compose.runtime.Composer c = androidx.compose.runtime.Ui.composerOf(args);
        Object modifier = null;
        for (Object a : args) {
            if (a instanceof androidx.compose.ui.Modifier) { modifier = a; break; }
        }
        modifier = TextFieldKeysKt.typedTextModifier(modifier, args);
        kotlin.jvm.functions.Function0<kotlin.Unit> content = () -> {
            androidx.compose.runtime.Ui.text(c, args[1]);
            androidx.compose.runtime.Ui.text(c, args[7]);
            androidx.compose.runtime.Ui.content(c, args[8], null);
            TextFieldKeysKt.remoteSync(args);
            return kotlin.Unit.INSTANCE;
        };
        androidx.compose.runtime.Ui.node(c, 1713, modifier, null, content, null);
    }
}
