/*
 * Renders a Compose column holding a title, an explanatory text, a multi-line message field and a
 * send button, reading uiState to build the column's modifier. The text field shows messageState
 * and writes edits back to it through a StateUpdater, and the same messageState is captured by
 * both submit paths. The keyboard path uses app.browser.SubmitFeedbackAction, while the button
 * uses SendFeedbackAction, which also receives sendingFlag. Both action objects are rebuilt only
 * when one of nine captured values reports a change or the slot read back is the sentinel
 * i1.m_2.a; otherwise the instance read back is used again.
 */
package app.feedback

import android.content.Context
import com.mivodex.zeus.R
import app.history.HistoryRepository
import prefs.AppPrefs
import app.billing.BillingManager
import analytics.AnalyticsTracker
import app.support.RestartIconCache
import app.ui.media.MediaKt

class FeedbackContent(
    val uiState: i1.a1<ke.u_2>,
    val onDismiss: () -> Unit,
    val onRetry: fs.a0_2,
    val toaster: BillingManager,
    val resultHandler: AnalyticsTracker,
    val emailAddress: String,
    val userProfile: HistoryRepository,
    val deviceInfo: AppPrefs,
    val sendingState: (Any?) -> Unit,
    val context: Context,
    val messageState: i1.a1<String>,
    val sendingFlag: i1.a1<Boolean>
) : (g0.r_2, i1.r_2, Int) -> Unit {

    override fun invoke(
        columnScope: g0.r_2,
        composer: i1.r_2,
        flags: Int
    ) {
        // The second argument is false only when the bits under mask 0x11 equal 16: flags 0x10
        // gives false, while 0x11 or 0x00 gives true; when S returns false, V is called and
        // nothing below is emitted.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {

            val state = uiState.value
            val companion = v1.m_2.f
            val columnModifier = ia.z_2.e(companion, state)

            // Column layout node, emitted inline
            val measurePolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val keyHash = composer.T
            // For a 64-bit key, the upper 32 bits are XORed into the lower 32 before narrowing, so
            // both halves affect the Int.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
            val constructor = u2.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, measurePolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setCompositeKeyHash = u2.j_2.g
            // wk.j_2.m runs only when S is set or the value read back differs from
            // compositeKeyHash; an unchanged key skips it.
            if (composer.S || composer.P() != compositeKeyHash) {
                wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)

            // ---- Title ----
            val title = com.google.android.gms.internal.measurement.u3_2.S(R.string.help_us_to_improve_the_app, composer)
            val titleStyle = (composer.j(aa.g3_2.a) as aa.f3_2).f
            val spacing = 16f
            aa.e3_2.b(
                title, androidx.compose.foundation.layout.a_2.p(companion, 0f, 0f, 0f, spacing, 7), 0L, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )

            // ---- Body text ----
            aa.e3_2.b(
                com.google.android.gms.internal.measurement.u3_2.S(R.string.help_us_to_improve_the_app_text, composer),
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )

            // ---- Feedback Input Field ----
            val message = messageState.value
            val modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a, 200f)
            val feedbackModifier =
                androidx.compose.foundation.layout.a_2.p(modifier, 0f, spacing, 0f, spacing, 5)

            // Kotlin's infix or does not short-circuit, so all nine checks run on every pass even
            // after one returns true; messageState is not among them.
            val changed = composer.f(onDismiss) or composer.h(onRetry) or composer.h(toaster) or
                composer.h(resultHandler) or composer.f(emailAddress) or composer.h(userProfile) or
                composer.h(deviceInfo) or composer.f(sendingState) or composer.h(context)
            val empty = i1.m_2.a
            var submitToken = composer.P()
            if (changed || submitToken === empty) {
                submitToken = app.browser.SubmitFeedbackAction(
                    onDismiss, onRetry, context, messageState, toaster, resultHandler, emailAddress,
                    userProfile, deviceInfo, sendingState
                )
                composer.m0(submitToken)
            }
            val keyboardActions = o0.n0_2(null, null, null, submitToken as (Any?) -> Unit, 31)
            val keyboardOptions = o0.o0_2(4, 112, 0)

            var onMessageChange = composer.P()
            if (onMessageChange === empty) {
                // Built only when the slot holds the sentinel, with no change check, so the
                // instance keeps the messageState it was first given.
                onMessageChange = app.ui.actions.StateUpdater(messageState, 14)
                composer.m0(onMessageChange)
            }

            uo.r_2.b(
                feedbackModifier, message, onMessageChange as (Any?) -> Unit, 10, null, false, keyboardActions,
                null, null, null, keyboardOptions, null, false, null, null, false, composer, 200070, 0, 64400
            )

            // ---- Submit Button ----
            val buttonText = com.google.android.gms.internal.measurement.u3_2.S(R.string.send_feedback, composer)
            val icon = RestartIconCache.icon()
            // The same nine values as for the keyboard action are checked; sendingFlag and
            // messageState, which SendFeedbackAction also receives, are not.
            val sendChanged = composer.f(onDismiss) or composer.h(onRetry) or composer.h(toaster) or
                composer.h(resultHandler) or composer.f(emailAddress) or composer.h(userProfile) or
                composer.h(deviceInfo) or composer.f(sendingState) or composer.h(context)
            var onSend = composer.P()
            if (sendChanged || onSend === empty) {
                onSend = SendFeedbackAction(
                    sendingFlag, onDismiss, onRetry, context, messageState, toaster, resultHandler,
                    emailAddress, userProfile, deviceInfo, sendingState
                )
                composer.m0(onSend)
            }
            MediaKt.ActionButton(
                buttonText, onSend as () -> Unit, null, false, true, icon, null, 0L, null,
                composer, 24576, 972
            )

            // Comes after every child, so all of them are emitted between the f0 call above and
            // this call.
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
