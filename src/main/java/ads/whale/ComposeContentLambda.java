/*
 * Captures a modifier, a WhaleAdHelper, a focus requester, a callback, a style and two booleans.
 * On each two-argument call it hands them, with the composer argument, to WhaleWebViewUi.adHost
 * and then returns uo.e0_2.a.
 */
package ads.whale;

public final class ComposeContentLambda implements kp.n_2 {
    public final int kind;
    public final v1.p_2 modifier;
    public final WhaleAdHelper webView;
    public final a2.v_2 focusRequester;
    public final kp.k_2 callback;
    public final c2.o0_2 style;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public ComposeContentLambda(v1.p_2 modifier, WhaleAdHelper whaleWebView, a2.v_2 focusRequester, kp.k_2 callback, c2.o0_2 style, boolean primaryFlag, boolean secondaryFlag, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.webView = whaleWebView;
        this.focusRequester = focusRequester;
        this.callback = callback;
        this.style = style;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // Kind 0, kind 1 and every other value follow identical steps, so the kind given to the
        // constructor has no effect on the call.
        switch (this.kind) {
            case 0: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).getClass();
                // The flag argument comes from the fixed constant 12782657 and not from any field
                // or argument, so every call passes the same result of i1.b_2.F.
                int updatedFlags = i1.b_2.F(12782657);
                WhaleWebViewUi.adHost(this.modifier, this.webView, this.focusRequester, this.callback, this.style, this.primaryFlag, this.secondaryFlag, composer, updatedFlags);
                break;
            }
            case 1: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).getClass();
                int updatedFlags = i1.b_2.F(12782657);
                WhaleWebViewUi.adHost(this.modifier, this.webView, this.focusRequester, this.callback, this.style, this.primaryFlag, this.secondaryFlag, composer, updatedFlags);
                break;
            }
            default: {
                i1.r_2 composer = (i1.r_2) composerArgument;
                ((Integer) changedArgument).getClass();
                int updatedFlags = i1.b_2.F(12782657);
                WhaleWebViewUi.adHost(this.modifier, this.webView, this.focusRequester, this.callback, this.style, this.primaryFlag, this.secondaryFlag, composer, updatedFlags);
                break;
            }
        }
        return uo.e0_2.a;
    }
}
