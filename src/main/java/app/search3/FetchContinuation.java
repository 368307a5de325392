/*
 * Keeps the state of a suspended SuggestionRepository.fetchSuggestions call in public fields;
 * invokeSuspend stores the value it resumes with in result, sets the sign bit of label and calls
 * fetchSuggestions again with null, false, false, 0 and this object, returning whatever that call
 * returns.
 */
package app.search3;

import java.util.List;
import java.util.Set;

public final class FetchContinuation extends ap.c_2 {
    public Object result;
    public int label;
    public Set keys;
    public List entries;
    public List values;
    public String key;
    public List pending;
    public List items;
    public int attempt;
    public boolean isLast;
    public boolean isFirst;
    public int pageIndex;
    public int index;
    public final SuggestionRepository owner;

    public FetchContinuation(SuggestionRepository owner, ap.c_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuggestions(null, false, false, 0, this);
    }
}
