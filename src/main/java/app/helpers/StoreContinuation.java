/*
 * Holds the suspended state of StoreRepository.saveStore: a saved value, the StoreRequest and a
 * Pending task kept across a suspension, plus the resumed value and the step label.
 */
package app.helpers;

import ap.c_2;

import tasks.Pending;

public final class StoreContinuation extends c_2 {
    public Object result;
    public int label;
    public Object savedValue;
    public StoreRequest request;
    public Pending pending;
    public final StoreRepository repository;

    public StoreContinuation(StoreRepository storeRepository, c_2 continuation) {
        super(continuation);
        this.repository = storeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that saveStore, re-entered with this object and null
        // arguments, can resume from the fields saved here.
        this.label |= Integer.MIN_VALUE;
        return StoreRepository.saveStore(this.repository, null, null, null, this);
    }
}
