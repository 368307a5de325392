/*
 * Keeps timeout, label and result for SearchProxyClient.search; invokeSuspend saves the result,
 * sets the sign bit of label and calls search again with this object.
 */
package app.search2;

public final class RetryContinuation extends ap.c_2 {
    public final SearchProxyClient owner;
    public long timeout;
    public int label;
    public Object result;

    public RetryContinuation(SearchProxyClient owner, ap.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.search(null, null, this);
    }
}
