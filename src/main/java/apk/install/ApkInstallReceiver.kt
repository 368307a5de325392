package apk.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.Toast
import androidx.core.content.IntentCompat
import app.core.Logger2
import com.mivodex.zeus.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Receives the PackageInstaller status of one XAPK session. A confirmation request opens the
 * installer's screen; the first final status (success or failure) is handled once, then the
 * receiver and the session callback are released.
 */
class ApkInstallReceiver(
    private val file: File,
    private val completed: AtomicBoolean,
    private val packageInstaller: PackageInstaller,
    private val sessionCb: Ref.ObjectRef<PackageInstaller.SessionCallback>,
    private val context: Context,
) : BroadcastReceiver() {

    override fun onReceive(receiverContext: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            val confirm = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
            if (confirm != null) {
                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            return
        }
        if (!completed.compareAndSet(false, true)) return
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Logger2.logDebug("ApkInstallUtils", "Install succeeded: ${file.name}")
        } else {
            ApkInstallUtils.logInstallError(
                file,
                intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE) ?: "Install failed",
                "package_installer_status",
                intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME),
                status
            )
            Toast.makeText(context, R.string.app_could_not_be_installed, Toast.LENGTH_LONG).show()
        }
        runCatching { context.unregisterReceiver(this) }
        runCatching { packageInstaller.unregisterSessionCallback(sessionCb.element) }
    }
}
