/*
 * Composable callback that calls uo.r_2.b again with its sixteen captured arguments, the current
 * Composer and three masks. It copies each field into a local in the callee's parameter order
 * before making the call. The second invoke argument is ignored.
 */
package app.remote.sync;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda
implements Function2 {
    public final Modifier $modifier;
    public final String $hint;
    public final Function1 $onValueChange;
    public final int $maxLength;
    public final c2.o0_2 $padding;
    public final boolean $numeric;
    public final o0.n0_2 $searchMode;
    public final String $keyboardVisible;
    public final Function2 $imeOptions;
    public final Function2 $displayValue;
    public final o0.o0_2 $keyboardState;
    public final f1.d5_2 $sizes;
    public final boolean $canUndo;
    public final String $undoManager;
    public final a2.v_2 $focusRequester;
    public final boolean $autoFocus;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameters map to fields strictly by position, and several names differ: keyboardOptions
     * goes to $searchMode, string2 to $keyboardVisible, keyboardActions to $keyboardState,
     * textFieldColors to $sizes and string3 to $undoManager. When editing, match them by position.
     */
    public TextFieldLambda(Modifier modifier2, String string, Function1 function1, int n, c2.o0_2 paddingValues, boolean bl, o0.n0_2 keyboardOptions, String string2, Function2 function2, Function2 function22, o0.o0_2 keyboardActions, f1.d5_2 textFieldColors, boolean bl2, String string3, a2.v_2 focusRequester, boolean bl3, int n2, int n3, int n4) {
        $modifier = modifier2;
        $hint = string;
        $onValueChange = function1;
        $maxLength = n;
        $padding = paddingValues;
        $numeric = bl;
        $searchMode = keyboardOptions;
        $keyboardVisible = string2;
        $imeOptions = function2;
        $displayValue = function22;
        $keyboardState = keyboardActions;
        $sizes = textFieldColors;
        $canUndo = bl2;
        $undoManager = string3;
        $focusRequester = focusRequester;
        $autoFocus = bl3;
        $$changed = n2;
        $$changed1 = n3;
        $$default = n4;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        Modifier modifier2 = $modifier;
        String string = $hint;
        Function1 function1 = $onValueChange;
        int n2 = $maxLength;
        c2.o0_2 paddingValues = $padding;
        boolean bl = $numeric;
        o0.n0_2 keyboardOptions = $searchMode;
        String string2 = $keyboardVisible;
        Function2 function2 = $imeOptions;
        Function2 function22 = $displayValue;
        o0.o0_2 keyboardActions = $keyboardState;
        f1.d5_2 textFieldColors = $sizes;
        boolean bl2 = $canUndo;
        String string3 = $undoManager;
        a2.v_2 focusRequester = $focusRequester;
        boolean bl3 = $autoFocus;
        // The first mask gets its lowest bit forced; the second passes through updateChangedFlags
        // as it is, and $$default is forwarded raw.
        int n = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int n3 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // The order here must match the callee. The three String arguments and the two Function2
        // arguments share types, so swapping two of them would still compile but would pass the
        // wrong values.
        uo.r_2.b(modifier2, string, function1, n2, paddingValues, bl, keyboardOptions, string2, function2, function22, keyboardActions, textFieldColors, bl2, string3, focusRequester, bl3, composer, n, n3, $$default);
        return Unit.INSTANCE;
    }
}
