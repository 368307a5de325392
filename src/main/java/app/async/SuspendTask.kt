package app.async

import analytics.AnalyticsTracker
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.connectivity.AvailabilityStatus
import app.db.entity.Bookmark
import app.webview2.TabWebView
import app.webview2.WebTab

/**
 * 异步协程任务。
 * variant=0: 空操作；
 * variant=1: now PdfCacheCleanupTask；
 * variant=2: 依次调用两个回调；
 * variant=3: 调用目标对象并忽略异常；
 * variant=4: now BackgroundWorkerLaunchTask；
 * variant=5: now DownloadQueueCountTask；
 * variant=6: now ViewModelIoLaunchTask；
 * variant=7: now FileDownloadTrackingTask；
 * variant=8: 显示搜索对话框并上报分析；
 * variant=9: now PlayerPanelSwipeTask；
 * variant=10: 空操作；
 * variant=11: 将对象序列化为 JSON 保存到文件 (handed on to app.cache.CacheJsonSave)；
 * variant=12: 将字符串内容写入文件 (handed on to app.cache.CacheTextSave)；
 * variant=13: now SplitApkInstallTask；
 * variant=14: now SpeechPermissionStartTask；
 * variant=15: now ProductInfoErrorTask；
 * variant=16: now ProductInfoResultTask；
 * variant=17: 递增 SharedPreferences 中的计数；
 * variant=18: now ResultEmittersLaunchTask；
 * variant=19: now ObserverSyncTask；
 * variant=20: 根据开关发布当前标签页的 WebView；
 * variant=21: 更新网络可用状态；
 * variant=22: the feed reading, now feeds.FeedParser.readFeed;
 * variant=23: 文本字段修改后提交；
 * variant=24: now TextFieldSyncLogTask；
 * variant=25: now FeedFetchTask；
 * variant=26: now TextTaskLaunch；
 * variant=27: now PdfRendererInitTask；
 * 其他: now PdfCopyToUriTask。
 */
class SuspendTask(
    private val variant: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        // Variants 3 and 20 take the invoking receiver as their first argument
        val task = when (variant) {
            3, 20 -> SuspendTask(variant, receiver, arg2, arg3)
            else -> SuspendTask(variant, arg1, arg2, arg3)
        }
        // Every variant yields Unit, whatever run() produced.
        task.run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        when (variant) {
            0 -> {
            }
            2 -> {
                val onStreamOpen = arg1 as (Bookmark) -> Unit
                val bookmark = arg2 as Bookmark
                val onFeedBrowserVisibilityChanged = arg3 as () -> Unit
                onStreamOpen(bookmark)
                onFeedBrowserVisibilityChanged()
            }
            3 -> app.history.RecommendationsSave(arg1, arg2, arg3).run()
            8 -> {
                val openSearchDialog = arg1 as (String) -> Unit
                val showSearchDialog = arg3 as MutableState<Boolean>
                val analyticsTracker = arg2 as AnalyticsTracker
                showSearchDialog.value = true
                // The dialog is opened with an empty query before the analytics event is sent.
                openSearchDialog("")
                analyticsTracker.sendCustom("search_dialog_open")
            }
            10 -> {
            }
            11 -> app.cache.CacheJsonSave(arg1, arg2, arg3).run()
            12 -> app.cache.CacheTextSave(arg1, arg2, arg3).run()
            17 -> {
                val edit = arg1 as SharedPreferences
                val key = arg2 as String
                val editor = arg3 as SharedPreferences.Editor
                // The read, increment and write use the separate editor in arg3, which must belong
                // to the same preferences for the count to advance. A missing key counts as 0, so
                // the first call stores 1. apply() persists asynchronously.
                val currentValue = edit.getInt(key, 0)
                editor.putInt(key, currentValue + 1)
                editor.apply()
            }
            20 -> {
                val activeWebView = arg1 as ProduceStateScope<TabWebView?>
                val currentTab = arg2 as WebTab
                val showBackAd = arg3 as MutableState<Boolean>
                // The WebView is published only while the flag is true. Otherwise, or when the tab
                // has no WebView, the state becomes null.
                if (showBackAd.value.not()) {
                    activeWebView.value = null
                } else {
                    currentTab.webView?.let { webView ->
                        activeWebView.value = webView
                    } ?: run {
                        activeWebView.value = null
                    }
                }
            }
            21 -> {
                val connectionStatus = arg2 as MutableState<AvailabilityStatus>
                val wasAvailable = arg3 as MutableState<Boolean>
                val onAvailabilityChanged = arg1 as (Boolean) -> Unit
                // Unknown counts as available. The callback fires only on a change, but
                // wasAvailable is always updated. Example: wasAvailable true and status Unknown
                // gives no callback.
                val isAvailable = connectionStatus.value == AvailabilityStatus.Available || connectionStatus.value == AvailabilityStatus.Unknown
                if (isAvailable != wasAvailable.value) {
                    onAvailabilityChanged(isAvailable)
                }
                wasAvailable.value = isAvailable
            }
            23 -> {
                val onValueCommitted = arg1 as (String) -> Unit
                // The shortcut branches return before the Unit at the end. A null listing, a
                // missing parent or a missing webView returns Unit or null early.
                val fieldValueState = arg3 as MutableState<String>
                val onFocusLost = arg2 as () -> Unit
                onValueCommitted(fieldValueState.value)
                onFocusLost()
            }
        }
        return Unit
    }
}
