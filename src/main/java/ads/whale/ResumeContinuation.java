package ads.whale;

/**
 * Holds the result and label of a suspended WhaleAdHelper.onDismissRequest call and re-enters it on
 * resume.
 */
public final class ResumeContinuation extends ap.c_2 {
    public Object result;
    public int label;
    public final WhaleAdHelper this$0;

    public ResumeContinuation(WhaleAdHelper whaleWebView, ap.c_2 continuation) {
        super(continuation);
        this.this$0 = whaleWebView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onDismissRequest(this);
    }
}
