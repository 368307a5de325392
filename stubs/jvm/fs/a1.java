// Hand-on for kotlinx.coroutines.GlobalScope under R8's name fs.a1: f is GlobalScope.
package fs;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class a1 {
    public static final CoroutineScope f = GlobalScope.INSTANCE;

    private a1() {
    }
}
