// Hand-on for kotlinx.coroutines.scheduling.DefaultIoScheduler under R8's name ms.d_2: f is the IO
// dispatcher itself (callers hold it as an ms.d_2); it dispatches on Dispatchers.IO.
package ms;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 extends CoroutineDispatcher {
    public static final d_2 f = new d_2();

    private final CoroutineDispatcher io = Dispatchers.getIO();

    private d_2() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        io.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return io.isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
