// Hand-on for kotlin.ResultKt under R8's merged name uo.r_2: p is throwOnFailure, g is createFailure.
// j is the view-tree walk's step up from a view (its parent), merged into the same holder.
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
}
