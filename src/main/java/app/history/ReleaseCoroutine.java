/*
 * Runs one of two history-clearing actions on a HistoryRepository inside a coroutine body. invoke
 * makes a fresh copy through create, runs that copy's invokeSuspend and returns uo.e0_2.a. Kind 0
 * clears the data directly, while any other kind hands a new ClearHistoryCoroutine to fs.c0_2.C
 * together with the repository's scope.
 */
package app.history;

public final class ReleaseCoroutine extends ap.i_2 implements kp.n_2 {
    public final int kind;
    public final HistoryRepository repository;

    public ReleaseCoroutine(int kind, HistoryRepository historyRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.repository = historyRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        // Any kind other than 0 becomes 1 in the copy.
        switch (this.kind) {
            case 0:
                return new ReleaseCoroutine(0, this.repository, continuation);
            default:
                return new ReleaseCoroutine(1, this.repository, continuation);
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) argument;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (kind) {
            case 0: {
                ReleaseCoroutine coroutine = (ReleaseCoroutine) create(scope, completion);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReleaseCoroutine coroutine = (ReleaseCoroutine) create(scope, completion);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        kotlin.Unit unit = uo.e0_2.a;
        HistoryRepository historyRepository = this.repository;
        switch (kind) {
            case 0: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                // The database transaction runs first, then the store update, and only then is the
                // cached history reset to null, so the cache is dropped only after both earlier
                // steps return without throwing.
                app.dbaccess.ConnectionInitializer.INSTANCE.runTransaction(historyRepository.getHistoryDao().database, false, true, new HistoryClear());
                is.e1_2 store = historyRepository.getLazyStore().getStore();
                // getClass throws NullPointerException if the repository returns no store, which
                // stops the body before the cache is reset.
                store.getClass();
                store.i(null, vo.v_2.f);
                historyRepository.setCachedHistory(null);
                return unit;
            }
            default: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                // This body returns unit immediately after the call and reads no result from it.
                fs.c0_2.C(historyRepository.getScope(), null, null, new ClearHistoryCoroutine(historyRepository, null), 3);
                return unit;
            }
        }
    }
}
