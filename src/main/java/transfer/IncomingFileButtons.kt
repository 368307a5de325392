package transfer

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.mivodex.zeus.R

/**
 * The labels of the two buttons on the card of a file a phone wants to send (R8's holder of the
 * card's composable lambdas, written from its caller app.ui5.IncomingFileCard): the first button
 * rejects the file, the second accepts it.
 */
object IncomingFileButtons {
    @JvmField
    val firstButtonContent = q1.b_2({ _: Any?, _: Any?, _: Any? -> Text(stringResource(R.string.reject_button_label)) }, false, 1540001)

    @JvmField
    val secondButtonContent = q1.b_2({ _: Any?, _: Any?, _: Any? -> Text(stringResource(R.string.accept)) }, false, 1540002)
}
