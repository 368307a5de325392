/*
 * Launches app installs and file opens, and wraps several newer platform calls for back
 * navigation, audio output, bundles, accessibility and stylus input. openFile routes by extension.
 * A .apk goes to installSingleApk, which gives the system installer a FileProvider URI. A .xapk
 * goes to installXapk, which unzips it on an IO coroutine and streams every extracted APK into one
 * PackageInstaller session. Anything else opens through an app chooser. Both install paths first
 * check the unknown-sources permission and send an analytics event, then open the settings screen
 * instead of installing when permission is missing; a commit's outcome comes back as a broadcast
 * on ACTION_INSTALL_STATUS.
 */
package apk.install

import android.os.Parcelable
import android.window.OnBackInvokedCallback
import app.core.Logger2
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.core.content.FileProvider
import analytics.AnalyticsTracker
import app.core2.ApkInstallCallback
import app.browser.FileUtils
import audio.AudioOutputCapabilities
import audio.EncodingProfile
import collect.FrozenList
import com.mivodex.zeus.R
import compat.BackCompat
import geometry.Bounds
import graphics.RectConversions
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.PlaybackAttributes
import primitives.IntLists
import util.MediaUtil

object ApkInstallUtils {

    /**
     * Counts permission prompts for the life of the process only; it is not persisted, so the
     * first request after each start reports 1.
     */
    private var permissionRequestCount = 0
    /**
     * Set by installXapk before its coroutine starts and cleared in its finally block, so a second
     * XAPK open during extraction or commit is dropped with a warning.
     */
    var installInProgress = false

    /**
     * Registers the callback at overlay priority only when BackCompat accepts it;
     * unregisterBackCallback uses the same gate, so the two calls stay paired.
     */
    fun registerBackCallback(view: View, callback: OnBackInvokedCallback) {
        if (BackCompat.isRegistrable(callback)) {
            // Null when no dispatcher is found up the view hierarchy, in which case nothing is
            // registered.
            val onBackInvokedDispatcher = view.findOnBackInvokedDispatcher()
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback
                )
            }
        }
    }

    fun unregisterBackCallback(view: View, callback: OnBackInvokedCallback) {
        if (BackCompat.isRegistrable(callback)) {
            val onBackInvokedDispatcher = view.findOnBackInvokedDispatcher()
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }
    }

    /**
     * Collects the encodings and channel masks that can be played directly for the given attributes.
     */
    fun getDirectPlaybackCapabilities(
        audioManager: AudioManager,
        attributes: PlaybackAttributes
    ): AudioOutputCapabilities {
        // getDirectProfilesForAttributes exists only from API 33, so callers must reach this
        // method only on those versions.
        val directProfiles = audioManager.getDirectProfilesForAttributes(attributes.toPlatformAttributes())
        val channelMasksByEncoding = HashMap<Int, MutableSet<Int>>()
        // 16-bit PCM in stereo is always included
        channelMasksByEncoding[AudioFormat.ENCODING_PCM_16BIT] =
            HashSet(IntLists.asList(AudioFormat.CHANNEL_OUT_STEREO))
        // Merges channel masks per encoding. For example, two PCM 16-bit profiles with masks
        // {stereo} and {5.1} leave PCM 16-bit with {stereo, 5.1}, added to the stereo seeded
        // above.
        for (i in directProfiles.indices) {
            val profile: AudioProfile = directProfiles[i]
            // IEC 61937 encapsulated profiles are skipped, and only PCM or encodings listed in
            // KNOWN_ENCODINGS are kept.
            if (profile.encapsulationType != AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                val format = profile.format
                if (MediaUtil.isPcmEncoding(format) || AudioOutputCapabilities.KNOWN_ENCODINGS.containsKey(format)) {
                    if (channelMasksByEncoding.containsKey(format)) {
                        channelMasksByEncoding[format]!!.addAll(IntLists.asList(*profile.channelMasks))
                    } else {
                        channelMasksByEncoding[format] = HashSet(IntLists.asList(*profile.channelMasks))
                    }
                }
            }
        }
        val profiles = FrozenList.builder<EncodingProfile>()
        // One EncodingProfile is built per map entry; HashMap iteration order decides the list
        // order, which is unspecified.
        for ((encoding, channelMasks) in channelMasksByEncoding) {
            profiles.add(EncodingProfile(channelMasks, encoding))
        }
        return AudioOutputCapabilities(profiles.build())
    }

    /**
     * Returns the first audio device used for the given attributes, or null if there is none.
     */
    fun getRoutedAudioDevice(audioManager: AudioManager, attributes: PlaybackAttributes): AudioDeviceInfo? {
        // Only the first routed device is returned; any other devices in the list are ignored.
        val devices = audioManager.getAudioDevicesForAttributes(attributes.toPlatformAttributes())
        if (devices.isEmpty()) {
            return null
        }
        return devices[0]
    }

    fun getParcelableState(key: String, bundle: Bundle): Any? {
        // Uses the typed getParcelable overload added in API 33 and reads the value as a plain
        // Parcelable.
        return bundle.getParcelable(key, Parcelable::class.java)
    }

    fun <T> getParcelableList(bundle: Bundle, key: String, clazz: Class<out T>): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    fun getUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    fun isTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    /**
     * Uses the same rectangle for both the editor bounds and the handwriting bounds.
     */
    fun setEditorBounds(builder: CursorAnchorInfo.Builder, bounds: Bounds) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(RectConversions.toRectF(bounds))
                .setHandwritingBounds(RectConversions.toRectF(bounds))
                .build()
        )
    }

    /**
     * Like setEditorBounds, the one bounds value is converted twice and used as both editor and
     * handwriting area.
     */
    fun setHandwritingEditorBounds(builder: CursorAnchorInfo.Builder, bounds: Bounds) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(RectConversions.toRectF(bounds))
                .setHandwritingBounds(RectConversions.toRectF(bounds))
                .build()
        )
    }

    fun startStylusHandwriting(manager: InputMethodManager, view: View) {
        manager.startStylusHandwriting(view)
    }

    /**
     * Opens a generic file with an app chooser.
     */
    fun openFileWithApp(context: Context, file: File) {
        // The authority is the package name plus ".provider", the same one installSingleApk and
        // installSplitApks use, so all three depend on one manifest provider entry.
        val fileUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider", // provider authority
            file
        )
        var mimeType = context.contentResolver.getType(fileUri)
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(FileUtils.getExtension(file).lowercase()) ?: "*/*"
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, mimeType)
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            // ClipData carries the URI so the read-grant flag still reaches whichever app is
            // picked through the chooser.
            clipData = ClipData.newRawUri(file.name, fileUri)
        }

        // The chosen target isn't known in advance, so read access is granted to every activity
        // that resolves the intent; the flags overload exists from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager
                .queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
        } else {
            context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }.forEach {
            context.grantUriPermission(it.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            // A missing handler is swallowed silently, with no toast or log.
            context.startActivity(Intent.createChooser(intent, "Open with"))
        } catch (_: ActivityNotFoundException) {
            // No app can open this file
        }
    }

    /**
     * Unzips a .xapk (zip archive) into destDir and returns list of extracted APKs.
     */
    @Throws(IOException::class)
    fun unzipApks(xapk: File, destDir: File): ArrayList<File> {
        val apks = ArrayList<File>()
        // The trailing separator stops a sibling such as "/cache/dir2" from passing the startsWith
        // check against "/cache/dir".
        val destPath = destDir.canonicalPath + File.separator
        ZipFile(xapk).use { zipFile ->
            zipFile.entries().asSequence().forEach { entry ->
                if (entry.isDirectory) return@forEach
                val outFile = File(destDir, entry.name)
                // Skip entries that would end up outside destDir
                if (!outFile.canonicalPath.startsWith(destPath)) return@forEach
                outFile.parentFile?.mkdirs()
                // An existing file at the same path is overwritten.
                zipFile.getInputStream(entry).use { input ->
                    outFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // Every file is extracted, but only those with an "apk" extension, in any case,
                // are returned, in archive order.
                if (FileUtils.getExtension(outFile).equals("apk", ignoreCase = true)) {
                    apks += outFile
                }
            }
        }
        return apks
    }

    /**
     * Returns null when the file cannot be parsed as a package; the API 33 branch uses the
     * PackageInfoFlags overload.
     */
    private fun getArchivePackageInfo(pm: PackageManager, file: File): PackageInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageArchiveInfo(file.absolutePath, PackageManager.PackageInfoFlags.of(0L))
        } else {
            pm.getPackageArchiveInfo(file.absolutePath, 0)
        }
    }

    /**
     * True for a base APK and also for any file that cannot be parsed, since both leave splitNames
     * null.
     */
    private fun isNotSplitApk(pm: PackageManager, apk: File): Boolean {
        val info = getArchivePackageInfo(pm, apk)
        return info?.splitNames == null
    }

    /**
     * Resolves the package name for analytics. For .apk the file is parsed directly; for .xapk it
     * is unzipped into a temp dir first; any other extension gives null.
     */
    private fun getPackageIdForInstall(context: Context, file: File): String? {
        val s = System.currentTimeMillis()
        var packageId: String? = null
        val ext = FileUtils.getExtension(file).lowercase()
        if (ext == "apk") {
            val pm = context.packageManager
            packageId = getArchivePackageInfo(pm, file)?.packageName
        } else if (ext == "xapk") {
            val pm = context.packageManager
            // The file stem and last-modified time keep separate archives, or a changed copy of
            // one, from sharing a temp dir; it is cleared before use and deleted afterwards.
            val tmpDir = File(
                context.cacheDir,
                "xapk/package_id/${FileUtils.getFileStem(file)}_${file.lastModified()}"
            )
            FileUtils.deleteFile(tmpDir)
            tmpDir.mkdirs()
            runCatching {
                // Sorts true before false, so base APKs come first. Comparing split (false) with
                // base (true) gives true.compareTo(false) = 1, which places the split after the
                // base. The first APK whose package name can be read wins.
                val apkFiles = unzipApks(file, tmpDir)
                // Get base APK first
                apkFiles.sortedWith(Comparator { first, second ->
                    isNotSplitApk(pm, second).compareTo(isNotSplitApk(pm, first))
                }).firstNotNullOfOrNull { apk ->
                    getArchivePackageInfo(pm, apk)?.packageName
                }
            }
                .onSuccess { result ->
                    packageId = result
                }
                .onFailure {
                    // Extraction or parse failures are only logged, so packageId stays null and
                    // installing still goes ahead.
                    Logger2.logWarning(
                        "ApkInstallUtils",
                        "Could not resolve package id from XAPK: ${file.name}",
                        it
                    )
                }
            FileUtils.deleteFile(tmpDir)
        }
        val e = System.currentTimeMillis() - s
        Logger2.logWarning("ApkInstallUtils", "getPackageIdForInstall: $packageId , took: $e ms")
        return packageId
    }

    /**
     * Utility to install a single plain APK using ACTION_VIEW + FileProvider.
     */
    fun installSingleApk(context: Context, file: File) {
        // Before Android O no per-app install permission exists, so the check counts as passed.
        val hasInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.packageManager.canRequestPackageInstalls()
        // Analytics are sent before the permission check so denied attempts are recorded too. For
        // .apk this runs on the caller's thread and parses the archive.
        logInstallApk(file, getPackageIdForInstall(context, file), hasInstallPermission)
        if (!hasInstallPermission) {
            requestInstallPermission(context)
            return
        }
        Logger2.logDebug("ApkInstallUtils", "Installing APK: ${file.absolutePath}, authority=${context.packageName}.provider")
        try {
            val apkUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                file
            )
            // The system installer reads the file through the granted URI; NEW_TASK lets a
            // non-activity context start it.
            Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                setDataAndType(apkUri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
        } catch (e: Exception) {
            // Any failure while building the URI or starting the activity is logged with stage
            // "single_apk" and shown as a toast rather than thrown.
            logInstallError(file, e.message ?: "Failed to launch APK installer", "single_apk", null, null, e)
            Toast.makeText(context, R.string.app_could_not_be_installed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Collect APKs from an XAPK and install them via PackageInstaller.
     */
    fun installXapk(context: Context, file: File) {
        val hasInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.packageManager.canRequestPackageInstalls()
        // For .xapk, getPackageIdForInstall unzips the whole archive on the caller's thread before
        // the permission and in-progress checks run.
        logInstallApk(file, getPackageIdForInstall(context, file), hasInstallPermission)
        if (!hasInstallPermission) {
            requestInstallPermission(context)
            return
        }
        if (installInProgress) {
            Logger2.logWarning("ApkInstallUtils", "Install already in progress")
            return
        }
        installInProgress = true
        // Extraction and session writing run on an IO coroutine. Because installSplitApks
        // rethrows, its failures land in the catch below.
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the package-id temp dir, this path is keyed only by file stem and is wiped
            // before each install.
            val extractDir = File(context.cacheDir, "xapk/install/${FileUtils.getFileStem(file)}")
            try {
                FileUtils.deleteFile(extractDir)
                extractDir.mkdirs()
                installSplitApks(context, unzipApks(file, extractDir), file)
            } catch (error: Throwable) {
                Logger2.logError("ApkInstallUtils", "Error installing XAPK: ${file.name}", error)
                // Toasts are shown from the main thread, so the error toast is moved there from
                // IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, R.string.app_could_not_be_installed, Toast.LENGTH_LONG).show()
                }
            } finally {
                // Cleared once the commit call returns or fails, not when the system finishes
                // installing.
                installInProgress = false
            }
        }
    }

    fun installSplitApks(context: Context, apks: List<File>, file: File) {
        // An empty list throws IllegalArgumentException before any session is created.
        require(apks.isNotEmpty()) { "No APKs provided" }

        val appCtx = context.applicationContext
        val packageManager = appCtx.packageManager
        val providerAuthority = "${appCtx.packageName}.provider"
        // The session's package name comes from the first APK that parses; if none parse, it is
        // left unset.
        val appPackageName = apks
            .firstNotNullOfOrNull { apk -> getArchivePackageInfo(packageManager, apk)?.packageName }
        val packageInstaller = packageManager.packageInstaller

        val sessionParams = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            appPackageName?.let { setAppPackageName(it) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setInstallReason(PackageManager.INSTALL_REASON_USER)
            }
        }

        val sessionId = packageInstaller.createSession(sessionParams)
        val session = packageInstaller.openSession(sessionId)

        // Shared with ApkInstallReceiver, along with the installer and callback reference, so the
        // receiver can track whether the session's result was handled.
        val completed = AtomicBoolean(false)

        // Filled in after the receiver is created
        val sessionCb = Ref.ObjectRef<PackageInstaller.SessionCallback>()

        val filter = IntentFilter(ACTION_INSTALL_STATUS)
        val receiver = ApkInstallReceiver(file, completed, packageInstaller, sessionCb, context)

        sessionCb.element = ApkInstallCallback()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The status broadcast is registered as not exported from API 33, so only this app's
            // explicit intent can reach it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(receiver, filter)
        }

        // This runs on an IO thread, which has no Looper: the callback is delivered on the main one.
        packageInstaller.registerSessionCallback(sessionCb.element, Handler(Looper.getMainLooper()))

        try {
            // Each APK is copied through its FileProvider URI into the session as split_0.apk,
            // split_1.apk and so on. A length of -1 means the size is unknown, and fsync flushes
            // each part before commit.
            apks.forEachIndexed { index, file ->
                val uri = FileProvider.getUriForFile(appCtx, providerAuthority, file)
                appCtx.contentResolver.openInputStream(uri).use { input ->
                    requireNotNull(input) { "Cannot open $uri" }
                    val pfd = session.openWrite("split_$index.apk", 0, -1)
                    pfd.use { out ->
                        input.copyTo(out)
                        session.fsync(out)
                    }
                }
            }

            // setPackage makes the status broadcast explicit to this app, which the not-exported
            // receiver requires.
            val statusIntent = Intent(ACTION_INSTALL_STATUS)
                .setPackage(appCtx.packageName)

            // sessionId as the request code keeps PendingIntents apart across sessions.
            // FLAG_MUTABLE lets the installer add its status extras to the intent.
            val pending = PendingIntent.getBroadcast(
                appCtx,
                sessionId,
                statusIntent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val status = pending.intentSender
            Logger2.logDebug("ApkInstallUtils", "Committing install session $sessionId for ${apks.size} APK(s)\u2026")
            // Commit returns at once; the result arrives later as the ACTION_INSTALL_STATUS
            // broadcast.
            session.commit(status)

        } catch (t: Throwable) {
            logInstallError(file,
                t.message ?: "Error installing split APKs",
                "package_installer_commit",
                appPackageName,
                null,
                t
            )
            // Cleanup runs only on failure and is wrapped in runCatching so an unregister error
            // cannot hide the original throwable, which is rethrown for installXapk.
            runCatching { context.unregisterReceiver(receiver) }
            runCatching { packageInstaller.unregisterSessionCallback(sessionCb.element) }
            session.abandon()
            throw t
        } finally {
            Logger2.logDebug("ApkInstallUtils", "Closing session")
            // Runs after both commit and abandon; closing only releases this handle to the
            // session.
            session.close()
        }
    }

    fun openFile(context: Context, file: File) {
        Logger2.logDebug("CommonUtils", "Opening file: ${file.absolutePath}")
        try {
            // Routes by lowercased extension. Failures inside installXapk's coroutine are handled
            // there and never reach this catch.
            when (FileUtils.getExtension(file).lowercase()) {
                "xapk" -> installXapk(context, file)
                "apk" -> installSingleApk(context, file)
                else -> openFileWithApp(context, file)
            }
        } catch (e: Exception) {
            Logger2.logError("CommonUtils", "Error opening file: ${file.absolutePath}", e)
            Toast.makeText(context, R.string.error_opening_file, Toast.LENGTH_SHORT).show()
        }
    }

    fun openMarketUri(context: Context, uri: Uri) {
        // Any other scheme throws IllegalArgumentException; a missing market app surfaces as
        // ActivityNotFoundException to the caller.
        require(uri.scheme == "market") {
            "Uri must be a market uri"
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Sends "install_apk" with file, extension, permission and OS version, adding package_id only
     * when it was resolved.
     */
    private fun logInstallApk(file: File, packageId: String?, hasInstallPermission: Boolean) {
        val parameters = mutableMapOf(
            "filename" to file.name,
            "extension" to FileUtils.getExtension(file),
            "has_permission" to hasInstallPermission,
            "os_version" to Build.VERSION.RELEASE
        )
        packageId?.let {
            parameters["package_id"] = it
        }
        AnalyticsTracker.getInstance().sendCustom("install_apk", parameters)
    }

    /**
     * Logs locally and sends "error_installing_apk"; optional package name and status are added to
     * both only when non-null, with status sent as a string.
     */
    fun logInstallError(
        file: File,
        error: String,
        stage: String,
        packageName: String? = null,
        status: Int? = null,
        throwable: Throwable? = null
    ) {
        val parameters = mutableMapOf(
            "filename" to file.name,
            "extension" to FileUtils.getExtension(file),
            "os_version" to Build.VERSION.RELEASE,
            "stage" to stage,
            "error" to error
        )
        packageName?.let { parameters["package_name"] = it }
        status?.let { parameters["status"] = it.toString() }
        
        // Log in Logger2 for local debugging
        val logMessage = buildString {
            append("Install error at $stage: $error")
            packageName?.let { append(", package=$it") }
            status?.let { append(", status=$it") }
        }
        if (throwable != null) {
            Logger2.logError("ApkInstallUtils", logMessage, throwable)
        } else {
            Logger2.logError("ApkInstallUtils", logMessage)
        }
        
        AnalyticsTracker.getInstance().sendCustom("error_installing_apk", parameters)
    }

    /**
     * Opens the unknown-sources settings page for this package; NEW_TASK lets non-activity
     * contexts start it.
     */
    private fun requestInstallPermission(context: Context) {
        Logger2.logWarning("ApkInstallUtils", "requestInstallApkPermission install APK")
        // send analytics about insufficient permission to install APK
        permissionRequestCount += 1
        AnalyticsTracker.getInstance().sendCustom("request_install_apk_permission", mapOf("request_number" to permissionRequestCount))
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            .setData(Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Used both in the receiver's IntentFilter and in the status intent in installSplitApks, so
     * the two must stay the same.
     */
    private const val ACTION_INSTALL_STATUS = "xapk.INSTALL_STATUS"

    /** The host of a URL, "" when it has none. */
    fun getHostFromUrl(url: String): String = Uri.parse(url).host ?: ""

    /**
     * Unlike the Context extension below, this reads the package name from the given context
     * rather than its applicationContext.
     */
    fun getAppPackageName(context: Context): String = context.packageName

    /** This app's installed version code, -1 when its package can't be read. */
    fun getVersionCode(context: Context): Int = try {
        // longVersionCode is narrowed with toInt, so only its low 32 bits are returned.
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }

}

/**
 * Registered on the main looper in installSplitApks and unregistered there when writing or
 * committing fails.
 */
class ApkInstallCallback : PackageInstaller.SessionCallback() {
    // Install status is reported through the broadcast receiver; session callback events are ignored.
    override fun onCreated(sessionId: Int) {}

    override fun onBadgingChanged(sessionId: Int) {}

    override fun onActiveChanged(sessionId: Int, active: Boolean) {}

    override fun onProgressChanged(sessionId: Int, progress: Float) {}

    override fun onFinished(sessionId: Int, success: Boolean) {}
}

/**
 * Returns this app's version code, or -1 if it cannot be read.
 */
fun Context.getVersionCode(): Long {
    return try {
        // From API 33 uses the PackageInfoFlags overload; from API 28 reads longVersionCode; older
        // versions fall back to the int versionCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            packageManager
                .getPackageInfo(packageName, 0)
        }.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        -1L
    }
}

fun Context.getAppPackageName(): String {
    return applicationContext.packageName
}

/**
 * java.net.URL throws for strings without a known scheme, so "example.com/path" returns "".
 */
fun String.getHostFromUrl(): String {
    try {
        val uri = URL(this)
        return uri.host
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Applies only to names with more than two dot-separated labels. It drops "m", "www" and "www2"
 * labels, then drops a leading label of two characters or fewer. "m.en.example.org" becomes
 * "en.example.org" and then "example.org".
 */
private fun String.simplifyDomain(): String {
    try {
        // The regex escape makes the split happen on literal dots.
        val _domain = split("\\.".toRegex()).toTypedArray()
        if (_domain.size > 2) {
            val parts = _domain.filterNot { it == "m" || it == "www" || it == "www2" }.toTypedArray()
            var domain = parts.joinToString(".")
            if (parts[0].length <= 2) {
                domain = domain.substring(domain.indexOf(".") + 1)
            }
            return domain
        }
    } catch (e: Exception) {
        return this
    }
    return this
}
