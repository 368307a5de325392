package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.browser.BrowserState
import app.browser.ui3.tryLaunchIntent
import app.core.Logger2

/**
 * The launch-app prompt's Open: hands an intent: uri to the app that takes it, else its fallback url,
 * else the target package's store page; the pending uri (BrowserState.alertState) is cleared.
 * (Kind 23 of the R8-merged app.ui2.ActionLambda, moved into its own class; the hub hands it on.)
 */
class LaunchIntentAction(val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        val context = first as Context
        val uri = second as Uri
        val browser = third as BrowserState
        if (uri.scheme.equals("intent", true)) {
            val intent: Intent
            try {
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            } catch (e: Exception) {
                Logger2.e("IntentUri", "Failed to parse intent URI", e)
                browser.alertState.value = null
                return
            }
            // The BROWSABLE category and the cleared component and selector limit the
            // parsed intent to activities that accept browsable implicit intents, not a
            // component named inside the URI.
            intent.addCategory("android.intent.category.BROWSABLE")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = null
            intent.selector = null
            // A parsed intent may carry no action, and resolving needs one, so VIEW is the
            // default.
            if (intent.action == null) {
                intent.action = "android.intent.action.VIEW"
            }
            val packageManager = context.packageManager
            // resolveActivity is checked first; queryIntentActivities with
            // MATCH_DEFAULT_ONLY is a second chance when no single default activity is
            // found.
            val canResolve = intent.resolveActivity(packageManager) != null ||
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
            if (canResolve && tryLaunchIntent(context, intent)) {
                browser.alertState.value = null
                return
            }
            // Tried only when no app took the intent; a blank fallback URL counts as
            // absent.
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            if (fallbackUrl != null && !fallbackUrl.isBlank()) {
                val fallbackIntent = Intent("android.intent.action.VIEW")
                    .addCategory("android.intent.category.BROWSABLE")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse(fallbackUrl))
                if (tryLaunchIntent(context, fallbackIntent)) {
                    browser.alertState.value = null
                    return
                }
            }
            // Last resort: open the target package's store page, first through the market
            // scheme, then through the web store URL if nothing handles market links.
            val packageName = intent.`package`
            if (packageName != null && !packageName.isBlank()) {
                val marketIntent = Intent("android.intent.action.VIEW")
                    .addCategory("android.intent.category.BROWSABLE")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("market://details?id=" + packageName))
                if (!tryLaunchIntent(context, marketIntent)) {
                    val storeIntent = Intent("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    tryLaunchIntent(context, storeIntent)
                }
            }
        }
        browser.alertState.value = null
    }
}
