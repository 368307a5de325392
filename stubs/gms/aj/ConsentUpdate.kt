// Stand-in for the User Messaging Platform's consent-information update under R8's package aj
// (inlined into the app's start-up): the request parameters d0 and the update task v1_2. Consent is
// not required, so the update succeeds at once: the success listener is told on the main thread.
@file:Suppress("ClassName")
package aj

import android.app.Activity
import com.google.android.ump.OnConsentInfoUpdateFailureListener
import com.google.android.ump.OnConsentInfoUpdateSuccessListener

class d0(@JvmField val kind: Int)

class v1_2(
    private val client: Any?,
    private val activity: Activity,
    private val parameters: d0,
    private val onSuccess: OnConsentInfoUpdateSuccessListener,
    private val onFailure: OnConsentInfoUpdateFailureListener,
    private val kind: Int,
) : Runnable {
    override fun run() {
        wi.r_2.a.post { onSuccess.onConsentInfoUpdateSuccess() }
    }
}
