/*
 * A five-slot holder used by two callbacks that cast the slots to different types, so each
 * instance fits only one of them. e hands an Executor a d.n_2 task built from the other slots and
 * the completer, then returns Unit. r checks that the installation ID and auth-token tasks
 * succeeded, fetches with both, and on a zero response code chains three steps before yielding the
 * result.
 */
package app.util;

import androidx.lifecycle.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchTask implements w3.j_2, ej.a_2 {
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;


    public FetchTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public Object e(w3.i_2 completer) {
        // An instance built for r fails these casts, and the reverse holds in r.
        Executor executor = (Executor) this.first;
        States states = (States) this.second;
        String str = (String) this.third;
        Function0 clickCallback = (Function0) this.fourth;
        f0_2 stateLiveData = (f0_2) this.fifth;
        executor.execute(new d.n_2(states, str, clickCallback, stateLiveData, completer, 1));
        return Unit.INSTANCE;
    }

    @Override
    public Object r(ej.h_2 taskOption) {
        rm.f_2 fetchHandler = (rm.f_2) this.first;
        ej.h_2 taskOption2 = (ej.h_2) this.second;
        ej.h_2 taskOption3 = (ej.h_2) this.third;
        Date date = (Date) this.fourth;
        HashMap hashMap = (HashMap) this.fifth;
        // Prerequisites are checked in order, and the first failed task ends the call with a
        // qm.c_2 holding its message and the task's g().
        if (!taskOption2.j()) {
            return mp.a_2.F(new qm.c_2("Firebase Installations failed to get installation ID for fetch.", taskOption2.g()));
        }
        if (!taskOption3.j()) {
            return mp.a_2.F(new qm.c_2("Firebase Installations failed to get installation auth token for fetch.", taskOption3.g()));
        }
        String str = (String) taskOption2.h();
        String str2 = ((wl.a_2) taskOption3.h()).a;
        try {
            rm.e_2 response = fetchHandler.a(str, str2, date, hashMap);
            // A nonzero response.a returns mp.a_2.G(response) at once; only a zero value reaches
            // the chain.
            if (response.a != 0) {
                return mp.a_2.G(response);
            }
            rm.b_2 cacheClient = fetchHandler.e;
            rm.c_2 container = response.b;
            Executor executor = cacheClient.a;
            // The first two steps run on the cache client's executor and the last on
            // fetchHandler.c; both cache steps get the same container.
            return mp.a_2.n(executor, new ja.y_2(2, cacheClient, container)).k(executor, new an.a_2(13, cacheClient, container)).k(fetchHandler.c, new rm.d_2(0, response));
        } catch (qm.d_2 e) {
            return mp.a_2.F(e);
        }
    }
}
