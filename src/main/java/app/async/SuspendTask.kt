package app.async

import adblock.LogHelper
import analytics.AnalyticsTracker
import analytics.FileDownloadRequestEvent
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import apk.install.ApkInstallUtils
import app.background.BackgroundWorker
import app.browser.BrowserState
import app.callbacks.ResultEmitter
import app.callbacks.ResultHolder
import app.connectivity.AvailabilityStatus
import app.core.Logger2
import app.core2.SpeechController
import app.core3.ImageRequester
import app.db.entity.Bookmark
import app.download.ui.DualArgAction
import app.download3.DownloadQueue
import app.download3.DownloadRequest
import app.main.ZeusAppViewModel
import app.observers.ObserverHolder
import app.permissions.PermissionGranted
import app.permissions.PermissionState
import app.player.controls.BottomPlayerController
import app.player.controls.PlaybackStatus
import app.player.controls.SearchIdle
import app.player.controls.SearchResult
import app.tasks.TextTask
import app.webview2.TabWebView
import app.webview2.WebTab
import cache.CacheStrategy
import com.common.components.billing.models.ProductDetailsData
import com.common.components.billing.webbuyscreen.CalreRenInterface
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import app.cache.FileCache
import com.google.gson.GsonBuilder
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.PinchZoomRecyclerView
import decoration.DividerDecoration
import decoration.SlideItemAnimator
import files.FileUtils
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import pdf.PageChangeListener
import pdf.PageScrollCallbacks
import pdf.PageScrollRunnable
import pdf.PdfCore
import pdf.PdfViewAdapter
import pdf.ScrollListener
import render.RenderTask
import scroll.ScrollAction

/**
 * 异步协程任务。
 * variant=0: 空操作；
 * variant=1: 缓存策略处理（清理旧文件）；
 * variant=2: 依次调用两个回调；
 * variant=3: 调用目标对象并忽略异常；
 * variant=4: 在 IO 调度器上启动后台任务；
 * variant=5: 更新队列数量；
 * variant=6: 在 IO 调度器上启动后台任务；
 * variant=7: 记录文件下载请求分析；
 * variant=8: 显示搜索对话框并上报分析；
 * variant=9: 根据面板状态启动或取消播放器任务；
 * variant=10: 空操作；
 * variant=11: 将对象序列化为 JSON 保存到文件；
 * variant=12: 将字符串内容写入文件；
 * variant=13: 调用 ApkInstallUtils 处理文件列表；
 * variant=14: 权限已授予时关闭提示并启动控制器；
 * variant=15: 发送商品信息错误；
 * variant=16: 发送商品信息结果；
 * variant=17: 递增 SharedPreferences 中的计数；
 * variant=18: 以 UNDISPATCHED 方式启动两个协程；
 * variant=19: 处理集合中尚未完成的条目；
 * variant=20: 根据开关发布当前标签页的 WebView；
 * variant=21: 更新网络可用状态；
 * variant=22: the feed reading, now feeds.FeedParser.readFeed;
 * variant=23: 文本字段修改后提交；
 * variant=24: 记录文本并按状态回调；
 * variant=25: 用回调生成的字符串调用目标；
 * variant=26: 在 IO 调度器上启动后台任务；
 * variant=27: PDF 渲染视图初始化；
 * 其他: 将文件复制到指定 Uri。
 */
class SuspendTask(
    private val variant: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        // Variants 3, 18 and 20 take the invoking receiver as their first argument
        val task = when (variant) {
            3, 18, 20 -> SuspendTask(variant, receiver, arg2, arg3)
            else -> SuspendTask(variant, arg1, arg2, arg3)
        }
        val result = task.run()
        return when (variant) {
            // Only these variants and the copy fallback pass run()'s value on. Variant 18 yields
            // the second launched Job, and the fallback the byte count from copyTo. Variants 15, 16
            // and 27 yield null when they return early and Unit otherwise. Every other variant in
            // 0..26 yields Unit even if run() produced something.
            15, 16, 18, 27 -> result
            in 0..26 -> Unit
            else -> result
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        when (variant) {
            0 -> {
            }
            1 -> {
                val cacheStrategy = arg1 as CacheStrategy
                val cacheDir = arg2 as File
                val fileName = arg3 as String?
                Log.d(
                    "CacheHelper",
                    "[CacheManager] Cache Strategy: $cacheStrategy | Directory: $cacheDir | File: $fileName"
                )
                // Strategy ordinal 2 keeps everything. Any ordinal beyond 2 throws.
                when (cacheStrategy.ordinal) {
                    0 -> {
                        // Without a parent directory there are no siblings to clean, so nothing is
                        // deleted.
                        val parentDir = cacheDir.parentFile ?: return Unit
                        for (file in parentDir.listFiles().orEmpty()) {
                            Log.d(
                                "CacheHelper",
                                "From CacheManager : Deleting old cached file: ${file.absolutePath}"
                            )
                            // Every sibling of cacheDir whose name differs from fileName is
                            // deleted. This can include cacheDir itself. When fileName is null, no
                            // name matches and every entry goes. The log line above runs for kept
                            // files as well.
                            if (file.name != fileName) {
                                FileUtils.delete(file)
                            }
                        }
                    }
                    1 -> {
                        // Touching cacheDir first makes it the newest folder, so the eviction
                        // below picks some other folder as the oldest.
                        cacheDir.setLastModified(System.currentTimeMillis())
                        val parentDir = cacheDir.parentFile ?: return Unit
                        val subDirs = parentDir.listFiles()?.filter { it.isDirectory }
                        // This evaluates to 5.
                        val maxRootFolderCount = maxOf(5, 1)
                        // Eviction starts at 5 or more subfolders and removes only the single
                        // oldest per call. With 6 folders, one is deleted and 5 remain. A null
                        // listing skips eviction.
                        if (subDirs != null && subDirs.size >= maxRootFolderCount) {
                            subDirs.minByOrNull { it.lastModified() }?.let { oldestFolder ->
                                Log.d(
                                    "CacheHelper",
                                    "[CacheManager] Evicting old cached folder: ${oldestFolder.absolutePath}"
                                )
                                FileUtils.delete(oldestFolder)
                            }
                        }
                    }
                    2 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val onStreamOpen = arg1 as (Bookmark) -> Unit
                val bookmark = arg2 as Bookmark
                val onFeedBrowserVisibilityChanged = arg3 as () -> Unit
                onStreamOpen(bookmark)
                onFeedBrowserVisibilityChanged()
            }
            3 -> app.history.RecommendationsSave(arg1, arg2, arg3).run()
            4 -> {
                val scope = arg1 as CoroutineScope
                scope.launch(Dispatchers.IO, block = BackgroundWorker(arg2 as Context, arg3 as MutableState<*>, null, 1))
            }
            5 -> {
                val progressState = arg1 as MutableIntState
                val listState = arg2 as MutableState<Boolean>
                val countState = arg3 as MutableState<Int>
                // The count is active downloads plus the extra count, e.g. 2 active + 3 = 5.
                // listState is set true when the count is positive but is never reset to false
                // here.
                val totalQueueSize = (DownloadQueue.activeDownloads.value as List<*>).size + countState.value
                progressState.intValue = totalQueueSize
                val currentIndex = progressState.intValue
                if (currentIndex > 0) {
                    listState.value = true
                }
            }
            6 -> {
                val scope = arg1 as CoroutineScope
                scope.launch(Dispatchers.IO, block = app.measurement.SuspendTask(arg2 as ZeusAppViewModel, arg3 as MutableState<*>, null, 22))
            }
            7 -> {
                val browserState = arg1 as BrowserState
                val analyticsTracker = arg2 as AnalyticsTracker
                val downloadRequest = arg3 as DownloadRequest
                (browserState.currentTab.value as WebTab?)?.let { webTab ->
                    val pageUrl = webTab.getUrlString()
                    // A null host gives an empty domain. No event is sent when there is no current
                    // tab.
                    val domain = (webTab.state.url.value as Uri?)?.host.orEmpty()
                    analyticsTracker.trackEvent(FileDownloadRequestEvent(pageUrl, domain, downloadRequest))
                }
            }
            8 -> {
                val openSearchDialog = arg1 as (String) -> Unit
                val showSearchDialog = arg3 as MutableState<Boolean>
                val analyticsTracker = arg2 as AnalyticsTracker
                showSearchDialog.value = true
                // The dialog is opened with an empty query before the analytics event is sent.
                openSearchDialog("")
                analyticsTracker.sendCustom("search_dialog_open")
            }
            9 -> {
                val isFirstSwipe = arg1 as Ref.BooleanRef
                val panelIsOpenState = arg3 as MutableState<Boolean>
                val playerController = arg2 as BottomPlayerController
                // The first time the panel is seen open, the call only sets the flag. Later calls
                // start or cancel the panel job, and only while the status is SearchResult.
                if (!isFirstSwipe.element && panelIsOpenState.value) {
                    isFirstSwipe.element = true
                } else {
                    when (playerController.status.value as PlaybackStatus?) {
                        SearchIdle -> {}
                        SearchResult -> {
                            if (panelIsOpenState.value) {
                                playerController.launchPanelJob()
                            } else {
                                playerController.cancelJob()
                            }
                        }
                        else -> {}
                    }
                }
            }
            10 -> {
            }
            11 -> {
                val cacheDir = arg1 as FileCache
                val fileName = arg2 as String
                val data = arg3
                // Here l() runs outside the try, so its exceptions reach the caller. In variant 12
                // the same call is inside the try and is only logged.
                cacheDir.l()
                try {
                    val file = File(cacheDir.g(), fileName)
                    // Gson writes a null data value as the text "null", so the file is still
                    // written.
                    val json = GsonBuilder().create().toJson(data)
                    FileUtils.writeText(file, json)
                } catch (e: Exception) {
                    Logger2.e("FileCache", "saveJson: failed to write cache", e)
                }
            }
            12 -> {
                val cacheDir = arg1 as FileCache
                val fileName = arg2 as String
                val content = arg3 as String
                try {
                    cacheDir.l()
                    val file = File(cacheDir.g(), fileName)
                    FileUtils.writeText(file, content)
                } catch (e: Exception) {
                    Logger2.e("FileCache", "saveText: failed to write cache", e)
                }
            }
            13 -> {
                val files = arg1 as List<File>
                val context = arg2 as Context
                val signature = arg3 as File
                ApkInstallUtils.installSplitApks(context, files, signature)
            }
            14 -> {
                val permissionState = arg1 as PermissionState
                val speechController = arg2 as SpeechController
                val showSettingsPrompt = arg3 as MutableState<Boolean>
                if (permissionState.status == PermissionGranted && showSettingsPrompt.value) {
                    showSettingsPrompt.value = false
                    speechController.startListening()
                }
            }
            15 -> {
                val webView = arg1 as CalreRenInterface
                val callbackId = arg2 as String?
                val exception = arg3 as Exception
                try {
                    // A missing webView makes run return null, which invoke passes on for this
                    // variant.
                    val view = webView.webView ?: return null
                    // Values are passed as quoted JavaScript string literals
                    view.evaluateJavascript(
                        "window.onProductInfoError(${JSONObject.quote("$callbackId")}, ${JSONObject.quote("${exception.message}")})",
                        null
                    )
                } catch (e: Exception) {
                    Logger2.e("CalreRenInterface", "sendProductInfoError: $e", null)
                }
            }
            16 -> {
                val webView = arg1 as CalreRenInterface
                val callbackId = arg2 as String?
                val data = arg3 as ProductDetailsData
                try {
                    val view = webView.webView ?: return null
                    // Values are passed as quoted JavaScript string literals
                    view.evaluateJavascript(
                        "window.onProductInfoResponse(${JSONObject.quote("$callbackId")}, ${JSONObject.quote(webView.gson.toJson(data))})",
                        null
                    )
                } catch (e2: Exception) {
                    Logger2.e("CalreRenInterface", "sendProductInfoResult: $e2", null)
                }
            }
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
            18 -> {
                val flow = arg1 as CoroutineScope
                // UNDISPATCHED runs each emitter on the calling thread up to its first suspension
                // before launch returns. So emitter 1 has started before emitter 2 is launched.
                val startFlow = CoroutineStart.UNDISPATCHED
                val callback = arg2 as ObserverHolder
                val state = arg3 as ResultHolder
                flow.launch(start = startFlow, block = ResultEmitter(callback, state, null, 1))
                return flow.launch(start = startFlow, block = ResultEmitter(callback, state, null, 2))
            }
            19 -> {
                val observerList: o8.l0_2 = arg1 as p8.l
                val originalObservers = arg2 as t1.p_2<Any?>
                val newObservers = arg3 as MutableState<Set<o8.j_2>>
                newObservers.value.forEach { observer ->
                    if ((observerList.b().e.f.value as List<*>).contains(observer).not() && originalObservers.contains(observer).not()) {
                        observerList.b().c(observer)
                    }
                }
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
            24 -> {
                LogHelper.log("value: ", arg1 as String, "TextFieldSync", null)
                val wasFocusedState = arg2 as State<Boolean>
                // The clear-focus callback runs only while the focus state reads true.
                if (wasFocusedState.value) {
                    val onFocusCleared = arg3 as () -> Unit
                    onFocusCleared()
                }
            }
            25 -> {
                val feedElement = arg1 as NewsFeed?
                if (feedElement != null) {
                    val repository = arg2 as o8.b0_2
                    val fetchLock = arg3 as (NewsFeed, Boolean) -> Any?
                    o8.b0_2.c(repository, fetchLock(feedElement, false) as String)
                }
            }
            26 -> {
                val scope = arg1 as CoroutineScope
                scope.launch(Dispatchers.IO, block = TextTask(arg2 as String, arg3 as ZeusAppViewModel, null))
            }
            27 -> {
                val pdfRenderer = arg1 as PdfRendererView
                val pdfCore = arg2 as PdfCore
                val pdfFile = arg3 as File
                // If z is already true, the old child views are removed and the adapter detached
                // before a fresh layout is inflated. z is set true below, so any later run takes
                // this path.
                if (pdfRenderer.z) {
                    pdfRenderer.a0.b(null)
                    pdfRenderer.removeAllViews()
                    if (pdfRenderer.M != null) {
                        pdfRenderer.recyclerView.adapter = null
                    }
                }
                pdfRenderer.pdfRendererCore = pdfCore
                pdfRenderer.z = true
                pdfRenderer.addView(LayoutInflater.from(pdfRenderer.context).inflate(R.layout.pdf_rendererview, pdfRenderer, false))
                pdfRenderer.recyclerView = pdfRenderer.findViewById<PinchZoomRecyclerView>(R.id.recyclerView)
                pdfRenderer.pageNo = pdfRenderer.findViewById<TextView>(R.id.pageNumber)
                pdfRenderer.pdfViewAdapter = PdfViewAdapter(pdfRenderer.context, pdfRenderer.pdfRendererCore, pdfRenderer, pdfRenderer.P, pdfRenderer.V)
                pdfRenderer.recyclerView.apply {
                    adapter = pdfRenderer.pdfViewAdapter
                    itemAnimator = SlideItemAnimator()
                    if (pdfRenderer.T) {
                        val itemDecorator = DividerDecoration(context)
                        val divider = pdfRenderer.O
                        if (divider != null) {
                            itemDecorator.divider = divider
                        }
                        i(itemDecorator)
                    }
                    isZoomEnabled = pdfRenderer.U
                }
                pdfRenderer.recyclerView.j(
                    PageScrollCallbacks(
                        pdfRenderer.pageNo,
                        PageChangeListener(pdfRenderer, 1),
                        ScrollListener(pdfRenderer, 1),
                        ScrollListener(pdfRenderer, 2)
                    )
                )
                pdfRenderer.recyclerView.postDelayed(PageScrollRunnable(pdfRenderer, 2), 500L)
                pdfRenderer.recyclerView.setOnZoomChangeListener(DualArgAction(6, pdfRenderer))
                pdfRenderer.recyclerView.post(PageScrollRunnable(pdfRenderer, 3))
                pdfRenderer.S?.let { requestedPage ->
                    if (requestedPage >= 0 && requestedPage < pdfRenderer.totalPageCount) {
                        if (pdfRenderer.M != null) {
                            pdfRenderer.recyclerView.postDelayed(ScrollAction(pdfRenderer, requestedPage, 6), 150L)
                        } else {
                            pdfRenderer.S = requestedPage
                        }
                    }
                    // S is cleared after every request, whether it was in range or not.
                    pdfRenderer.S = null
                }
                pdfRenderer.b0.launch(block = RenderTask(pdfRenderer, null, 17))
                // Without a status listener, run returns null before onPdfLoaded and skips the
                // final Unit.
                val statusListener = pdfRenderer.statusListener ?: return null
                statusListener.onPdfLoaded(pdfFile.absolutePath)
            }
            else -> {
                val activity = arg1 as PdfViewerActivity
                val outputUri = arg2 as Uri
                val sourcePath = arg3 as String
                // A null output stream from the resolver yields null. use closes the output stream
                // after copying.
                val output = activity.contentResolver.openOutputStream(outputUri) ?: return null
                return output.use {
                    FileInputStream(File(sourcePath)).copyTo(it)
                }
            }
        }
        return Unit
    }
}
