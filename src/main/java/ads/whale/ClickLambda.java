/*
 * A no-argument callback that asks its WhaleAdHelper to enter fullscreen with the reason "click"
 * and the stored focus requester, then returns uo.e0_2.a.
 */
package ads.whale;

public final class ClickLambda implements kp.a_2 {
    public final int kind;
    public final WhaleAdHelper webView;
    public final a2.v_2 focusRequester;

    public ClickLambda(WhaleAdHelper whaleWebView, a2.v_2 focusRequester, int kind) {
        this.kind = kind;
        this.webView = whaleWebView;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same action.
        switch (this.kind) {
            case 0:
                this.webView.enterFullscreen("click", this.focusRequester);
                break;
            default:
                this.webView.enterFullscreen("click", this.focusRequester);
                break;
        }
        return uo.e0_2.a;
    }
}
