package app.bookmarks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.mivodex.zeus.R

/**
 * A list's "empty" item (scope, composer, changed) over the state holding the list: it shows the
 * empty text while the list is empty, below a 20 dp gap (kind 0) or padded 16 dp (any other
 * kind), and nothing otherwise. Written from its caller, BookmarksListContent, which passes the
 * screen's bookmark list and kind 1 as the last item of its (non-TV) lazy column; the text is the
 * one app.ui.dialogs' empty-state items show in TV lists.
 */
class ListStateLambda(private val list: State<*>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if ((list.value as List<*>).isEmpty()) {
                if (kind == 0) {
                    Text(
                        text = stringResource(R.string.empty),
                        modifier = Modifier.padding(top = 20.dp),
                        color = MaterialTheme.colorScheme.k(),
                        style = MaterialTheme.typography.j,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.empty),
                        modifier = Modifier.padding(16.dp),
                        style = MaterialTheme.typography.i.copy(color = MaterialTheme.colorScheme.k()),
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
