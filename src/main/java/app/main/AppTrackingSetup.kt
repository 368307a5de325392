package app.main

import android.app.ActivityManager
import android.content.Context
import android.media.MediaCodecList
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.webkit.WebViewFeature
import app.core2.DeviceInfo
import app.core.Logger2
import app.core2.WebUtils.getAppInstallTime
import app.core2.WebUtils.getCountryCode
import app.core2.WebUtils.getWebViewVersion
import app.core2.WebUtils.isTelevision
import prefs.AppPrefs
import app.tracking2.AppTrackingClient
import androidx.compose.material3.SnackbarDuration
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import androidx.core.content.pm.PackageInfoCompat
import analytics.AnalyticsTracker
import analytics.AppStartTracker
import com.common.components.tracking.apptracking.VideoDecoderInfo
import com.common.components.tracking.apptracking.client.DeviceType
import com.mivodex.zeus.App
import com.mivodex.zeus.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device and usage snapshot pushed to tracking (setupTracking), with the one-time app-event
 * bookkeeping. The pro state sent is the one [owner] last observed.
 * (Moved out of ViewModelSetup, the view model's pro-state observer, which never calls it.)
 */
internal class AppTrackingSetup(private val owner: ViewModelSetup) {
    private val app: App get() = owner.app
    private val tracker: AnalyticsTracker get() = owner.tracker

    // Set by setupTracking: at least 4 CPU cores and 1900 MB of RAM
    var isPowerfulDevice = false

    // ==========================================
    // 2. Analytics & Tracking
    // ==========================================

    fun CoroutineScope.setupTracking(prefs: AppPrefs) {
        AppStartTracker.get().apply {
            // The initialized flag means repeated calls on the same object don't count extra app
            // starts.
            if (!enabled) {
                enabled = true
                val p = app.getSharedPreferences("app_events_prefs", 0)
                this.prefs = p
                val editor = p.edit()
                this.editor = editor
                // The first commit also launched collectEvents here, a member the tracker lacks and
                // that nothing in the tree feeds.
                val currentDay = AppStartTracker.epochDayOf(System.currentTimeMillis())
                // Defaulting to currentDay means a first start is never treated as a new day.
                val lastDay = p.getLong("last_app_start_day_epoch", currentDay)
                val currentCount = p.getInt("app_start_count", 0)

                val isNewDay = lastDay != currentDay
                val newCount = currentCount + 1

                editor.putInt("app_start_count", newCount)
                if (isNewDay) {
                    // Screen time is per day, so it restarts when the stored day differs from
                    // today.
                    editor.putLong("today_screen_time_seconds", 0L)
                }
                editor.putLong("last_app_start_day_epoch", currentDay)
                // apply() writes asynchronously. The editor stays available through this.editor.
                editor.apply()
            }
        }

        val appEvents = AppStartTracker.get().snapshot()

        // Device Info Collection
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val cpuArch = Build.SUPPORTED_ABIS.joinToString(", ")
        val screenWidth = app.resources.displayMetrics.widthPixels
        val screenHeight = app.resources.displayMetrics.heightPixels
        val screenDensity = app.resources.displayMetrics.density

        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)

        val ramSizeBytes = memoryInfo.totalMem
        // Integer division truncates, e.g. 2,147,483,648 bytes gives 2048 MB.
        val totalRamMb = ramSizeBytes / (1024 * 1024)
        val memoryClass = am.memoryClass

        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        // Both factors are Long, so large disks don't overflow. For example, 4096 × 1,000,000
        // blocks is 4,096,000,000 bytes, or 3906 MB.
        val totalStorageBytes = statFs.blockSizeLong * statFs.blockCountLong
        val totalStorageMb = totalStorageBytes / (1024 * 1024)
        val availableStorageBytes = statFs.blockSizeLong * statFs.availableBlocksLong
        val freeStorageMb = availableStorageBytes / (1024 * 1024)

        val deviceInfo = DeviceInfo(
            cpuCount = cpuCount,
            cpuArch = cpuArch,
            ramSizeMB = totalRamMb,
            memoryClass = memoryClass,
            diskSizeMb = totalStorageMb,
            freeStorageMb = freeStorageMb,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            screenDensity = screenDensity
        )

        val firstInstallTime = getAppInstallTime(app)

        val didCrashOnPrevious =
            FirebaseCrashlytics.getInstance()
                .didCrashOnPreviousExecution()
        // The increment happens before the count is read, so "crashes" includes the previous
        // run's crash.
        if (didCrashOnPrevious) {
            prefs.crashCount.set(prefs.crashCount.value + 1)
        }
        val appCrashCounter = prefs.crashCount.value

        // Video decoders by MIME type, merging hardware and software support
        val codecsMap = linkedMapOf<String, VideoDecoderInfo>()
        val codecList = try {
            MediaCodecList(MediaCodecList.ALL_CODECS)
                .codecInfos
                .filter { info ->
                    !info.isEncoder
                }.forEach { info ->
                    info.supportedTypes.forEach {
                        // Only video MIME types are kept. Decoders of one type are merged, so a
                        // hardware and a software decoder for video/avc give hardware=true and
                        // software=true. linkedMapOf keeps first-seen order.
                        if (it.startsWith("video/")) {
                            val hardware = info.isHardwareAccelerated
                            val existing = codecsMap[it]
                            val hasHardware = (existing?.hardware == true) || hardware
                            val hasSoftware = (existing?.software == true) || !hardware
                            Logger2.d("AppTracking", "listSupportedVideoCodecs: $it : ${info.name}")
                            codecsMap[it] = VideoDecoderInfo(it, hasHardware, hasSoftware)
                        }
                    }
                }
            // forEach returns Unit, so the list comes from codecsMap. If anything throws, partial
            // results are dropped and an empty list is sent.
            codecsMap.values.toList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }

        tracker.deviceInfo = deviceInfo

        val datamap = mutableMapOf(
            Pair("cpu_count", cpuCount),
            Pair("cpu_arch", deviceInfo.cpuArch),
            Pair("total_ram_mb", totalRamMb),
            Pair("memory_class", deviceInfo.memoryClass),
            Pair("total_storage_mb", deviceInfo.diskSizeMb),
            Pair("available_storage_mb", deviceInfo.freeStorageMb),
            Pair("screen_width", deviceInfo.screenWidth),
            Pair("screen_height", deviceInfo.screenHeight),
            Pair("screen_density", deviceInfo.screenDensity),
            Pair("support_DOCUMENT_START_SCRIPT", try {
                // Any Throwable, errors included, reports the feature as unsupported.
                WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")
            } catch (e: Throwable) { false }),
            Pair("support_MULTI_PROFILE", try {
                WebViewFeature.isFeatureSupported("MULTI_PROFILE")
            } catch (e: Throwable) { false }),
            Pair("support_PROXY_OVERRIDE", try {
                WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")
            } catch (e: Throwable) { false }),
            Pair("enabled_features", tracker.enabledFeatures(prefs)),
            Pair("webview_version", getWebViewVersion(app) ?: "unknown"),
            Pair("gboard_installed", try {
                // getPackageInfo throws when the package isn't installed, which yields false.
                app.packageManager.getPackageInfo("com.google.android.inputmethod.latin", 0)
                true
            } catch (e: Throwable) {
                false
            }),
            Pair("app_start_ctr", prefs.appStartCount.value),
            Pair("search_engine", prefs.searchEngine.value.id),
            Pair("fullscreen_counter", prefs.enterFullscreenCount.value),
            Pair("is_paid_user", owner.isPro),
            Pair("app_starts_different_days_ctr", appEvents.appStartDifferentDaysCount),
            Pair("click_ctr", appEvents.clickCount),
            Pair("video_player_started_ctr", appEvents.videoPlayerStarted),
            Pair("total_screen_time_seconds", appEvents.totalScreenTimeSeconds),
            Pair("first_install_time", firstInstallTime),
            Pair("vpn_connection_ctr", prefs.vpnConnectionCounter.value),
            Pair("crashes", appCrashCounter),
            Pair("codecs", codecList),
            Pair("remote_connection_ctr", prefs.remoteConnectionCounter.value),
            Pair("first_version_code", prefs.i(AppPrefs.FIRST_VERSION_KEY)),
            Pair("system_country_code", getCountryCode(app))
        )

        // Both limits must hold: 4 cores and 1900 MB qualify, 8 cores and 1850 MB don't.
        isPowerfulDevice = cpuCount >= 4 && totalRamMb >= 1900
        val ticketId = prefs.supportTicket.get()
        // The key is left out entirely rather than sent empty.
        if (ticketId.isNotEmpty()) {
            datamap["support_ticket_id"] = ticketId
        }
        val deviceType = if (isTelevision(app)) DeviceType.TV else DeviceType.MOBILE

        // toInt keeps only the low 32 bits of the long version code.
        val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        val client = AppTrackingClient(app, packageInfo.versionName ?: "", PackageInfoCompat.getLongVersionCode(packageInfo).toInt())
        tracker.sender = client
        try {
            client.retryLimit = 20
            client.timeoutSeconds = 30
            client.maxSessionAttempts = 15
            // Exceptions inside track surface in client.scope, not this catch. The try covers only
            // setup and the launch.
            client.scope.launch { client.track(deviceType, datamap) }
            if (didCrashOnPrevious) {
                tracker.sendCustom("previous_execution_crashed")
            }
        } catch (ex: Exception) {
            Logger2.e("AppTracking", "setupTracking: ", ex)
        }
    }
}
