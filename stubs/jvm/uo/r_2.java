// Hand-on for kotlin.ResultKt under R8's merged name uo.r_2: p is throwOnFailure, g is createFailure;
// merged beside them, j is androidx.core's ViewTree.getParentOrViewTreeDisjointParent (the parent).
package uo;

import android.view.View;

public final class r_2 {
    private r_2() {
    }

    public static void p(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object g(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static Object j(View view) {
        return view.getParent();
    }
}
