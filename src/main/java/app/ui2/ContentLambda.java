/*
 * Holds one captured kp.a_2 value and, when invoked with a composer and an Integer, runs one of
 * four composable bodies picked by switchIndex, always returning Unit. Indices 0 and 2 pass the
 * value straight to DismissibleDialog and Label. Index 1 and every other index first check
 * composer.S; when it allows, they build a full-width item or hand the value to f1.x2.k, and
 * otherwise they call composer.V.
 */
package app.ui2;

// Composable content lambdas that capture a single click callback, selected by switchIndex
public final class ContentLambda implements kp.n_2 {
    public final int switchIndex;
    public final kp.a_2 content;

    public ContentLambda(int index, kp.a_2 callback) {
        this.switchIndex = index;
        this.content = callback;
    }

    /**
     * The middle int is not stored, so this constructor differs from the first only in argument
     * order.
     */
    public ContentLambda(kp.a_2 callback, int ignored, int index) {
        this.switchIndex = index;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int switchIndex = this.switchIndex;
        kp.a_2 content = this.content;
        boolean flag = false;
        kotlin.Unit unit = uo.e0_2.a;
        switch (switchIndex) {
            case 0:
                {
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    // arg2 is unboxed and discarded, so a null arg2 throws NullPointerException
                    // before the dialog runs, and the dialog always gets i1.b_2.F(7).
                    UpdateDialogs.DismissibleDialog(content, composer, i1.b_2.F(7));
                    return unit;
                }
            case 1:
                {
                    i1.r_2 composer = (i1.r_2) arg1;
                    int changed = ((Integer) arg2).intValue();
                    // flag is always false, so the second argument is simply (changed & 3) != 2.
                    // For example, changed 3 gives true, while changed 2 or 6 gives false.
                    if (composer.S(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        androidx.compose.foundation.layout.FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        g0.a1 defaultState = f1.o_2.a;
                        long contentColor = c2.u_2.f;
                        f1.n_2 itemColors = f1.o_2.a(c2.u_2.b, contentColor, composer);
                        q1.b_2 titleStyle = UpdateDialogs.titleButtonStyle;
                        uo.e_2.b(fillElement, true, this.content, null, 0.0f, 0.0f, 0.0f, false, null, 0, 0L, 0.0f, 0L, itemColors, null, null, titleStyle, composer, 54, 57336);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    i1.r_2 composer = (i1.r_2) arg1;
                    ((Integer) arg2).intValue();
                    app.labels.Labels.Label(content, composer, i1.b_2.F(1));
                    return unit;
                }
            default:
                {
                    i1.r_2 composer = (i1.r_2) arg1;
                    int changed = ((Integer) arg2).intValue();
                    if (composer.S(changed & 1, (changed & 3) != 2 ? true : flag)) {
                        f1.x2.k(this.content, null, false, null, null, null, null, app.actions2.BrowserUiKt.sheetContentLambda, composer, 805306368, 510);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }
}
