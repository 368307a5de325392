// Hand-on for kotlinx.coroutines.Dispatchers under R8's name fs.n0_2: a is the holder itself, b is
// Dispatchers.Default.
package fs;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class n0_2 {
    public static final n0_2 a = new n0_2();
    public static final CoroutineDispatcher b = Dispatchers.getDefault();

    private n0_2() {
    }
}
