// Hand-on for kotlinx.coroutines.internal.MainDispatcherLoader under R8's name ks.n_2: a is Dispatchers.Main.
package ks;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class n_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private n_2() {
    }
}
