/*
 * Keeps key, label and result for SearchEngineManager.preprocessUrl; invokeSuspend saves the
 * result, sets the sign bit of label and calls preprocessUrl again with this object, null, null,
 * false and 0L.
 */
package app.search2;

public final class SearchContinuation extends ap.c_2 {
    public final SearchEngineManager owner;
    public String key;
    public int label;
    public Object result;

    public SearchContinuation(SearchEngineManager owner, ap.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.preprocessUrl(null, null, false, 0L, this);
    }
}
