/*
 * Continuation for StoreRepository.loadStore, keeping a StoreState across a suspension; resuming
 * records the result, sets label's sign bit and re-enters loadStore with this object.
 */
package app.helpers;

import ap.c_2;

import store.StoreState;

public final class LoadContinuation extends c_2 {
    public int label;
    public StoreState state;
    public Object result;
    public final StoreRepository repository;

    public LoadContinuation(StoreRepository storeRepository, c_2 continuation) {
        super(continuation);
        this.repository = storeRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StoreRepository.loadStore(this.repository, null, this);
    }
}
