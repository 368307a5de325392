// Hand-on for kotlinx.coroutines.scheduling.DefaultIoScheduler under R8's name ms.d_2: f is Dispatchers.IO.
package ms;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher f = Dispatchers.getIO();

    private d_2() {
    }
}
