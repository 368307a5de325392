package com.garralia.remote.events

import androidx.annotation.Keep
import json.JsonSerializer
import jsonfields.FieldName
import logging.AppLog
import app.browser3.ControlModeMessage
import proto.ControlModeType
import app.browser3.EnabledSetting
import app.browser3.ErrorReport
import app.browser3.ForegroundState
import app.browser3.FullscreenState
import app.browser3.KeyValue
import app.browser3.LogEntry
import proto.LogSeverity
import app.browser3.PlaybackStatus
import app.browser3.RemoteMessage
import app.browser3.ResultResponse
import app.browser3.ServerAddress
import app.browser3.TabId2
import app.browser3.TabInfo
import app.browser3.TabList
import app.browser3.TextField
import proto.TextFieldType
import app.browser3.UrlMessage
import app.browser3.UrlPayload
import app.browser3.VideoList
import app.remote.EvaluateJsResult
import app.remote.KeyboardMode
import app.remote.LogEvent
import app.remote.OnPageFinished
import app.remote.OnPageStarted
import remote.PongEvent
import app.remote.RawCommandEvent
import app.remote.SetControlModeEvent
import app.remote.SimpleTabState
import remote.TabEvent
import app.remote.TabFullscreenChangeEvent
import app.remote.VideoPlayerError
import app.remote.VideoRecommendations
import app.remote.VideosFound

@Keep
sealed class TvEvent {

    /**
     * A null host is sent as an empty string, because the generated protobuf builder setters
     * reject null.
     */
    data class UdpServerInfo(
        @FieldName("host") val host: String?,
        @FieldName("port") val port: Int
    ) : TvEvent()

    /**
     * Only screen.key goes on the wire, so the receiver gets that key rather than the enum
     * constant itself.
     */
    data class AppState(
        @FieldName("foreground") val foreground: Boolean,
        @FieldName("screen") val screen: AppScreen
    ) : TvEvent()

    // media

    data class MediaPlaybackState(
        @FieldName("active") val active: Boolean = false,
        @FieldName("paused") val paused: Boolean = false,
        @FieldName("currentTime") val currentTime: Float = 0f,
        @FieldName("duration") val duration: Float = 0f,
        @FieldName("loading") val loading: Boolean = false,
    ) : TvEvent()

    // web

    data class TabsChanged(
        @FieldName("tabs") val tabs: List<SimpleTabState>
    ) : TvEvent()

    /**
     * Null label, hint and error are sent as empty strings, so a receiver cannot tell an absent
     * value from an empty one. maxLines defaults to a single line.
     */
    data class KeyboardState(
        @FieldName("visible") val visible: Boolean,
        @FieldName("type") val type: KeyboardMode,
        @FieldName("text") val text: String,
        @FieldName("password") val password: Boolean = false,
        @FieldName("autocorrect") val autocorrect: Boolean = false,
        // 可选的展示字段
        @FieldName("label") val label: String? = null,
        @FieldName("hint") val hint: String? = null,
        @FieldName("error") val error: String? = null,
        @FieldName("maxLines") val maxLines: Int = 1,
    ) : TvEvent()

    data class IncognitoMode(
        @FieldName("enabled") val enabled: Boolean
    ) : TvEvent()

    // =================================================================================================================
    //  Protocol
    // =================================================================================================================

    fun serialize(): ByteArray = serialize(this)

    // Encodes the event as a RemoteMessage protobuf payload.
    private fun serialize(event: TvEvent): ByteArray = when (event) {
        is SetControlModeEvent -> {
            // There is no else branch, so a new TvControlMode constant must get a ControlModeType
            // mapping here before this compiles.
            val controlMode = when (event.mode) {
                TvControlMode.CURSOR -> ControlModeType.CURSOR
                TvControlMode.DPAD -> ControlModeType.DPAD
            }

            RemoteMessage.newBuilder()
                .setControlMode(
                    ControlModeMessage.newBuilder()
                        .setMode(controlMode)
                        .build()
                )
                .build()
                .toByteArray().also {
                    // Logs the event as JSON next to the encoded bytes, and builds a new
                    // JsonSerializer on each call. Only this case and UdpServerInfo log anything.
                    AppLog.d("TvEvent", "SetControlMode: ${JsonSerializer().toJson(event)} -> ${it.contentToString()}")
                }
        }

        is KeyboardState -> {
            RemoteMessage.newBuilder()
                .setKeyboardState(
                    TextField.newBuilder()
                        .setVisible(event.visible)
                        .setType(
                            when (event.type) {
                                // Every KeyboardMode constant is listed with no else, so a new
                                // mode needs a TextFieldType here.
                                KeyboardMode.TEXT -> TextFieldType.TEXT
                                KeyboardMode.NUMBER -> TextFieldType.NUMBER
                                KeyboardMode.URL -> TextFieldType.URL
                            }
                        )
                        .setText(event.text)
                        .setLabel(event.label.orEmpty())
                        .setHint(event.hint.orEmpty())
                        .setError(event.error.orEmpty())
                        .setMaxLines(event.maxLines)
                        .setPassword(event.password)
                        .setAutocorrect(event.autocorrect)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is UdpServerInfo -> {
            RemoteMessage.newBuilder()
                .setUdpServerInfo(
                    ServerAddress.newBuilder()
                        .setHost(event.host.orEmpty())
                        .setPort(event.port)
                        .build()
                )
                .build()
                .toByteArray()
                .also {
                    AppLog.d("TvEvent", "UdpServerInfo: ${JsonSerializer().toJson(event)} -> ${it.contentToString()}")
                }
        }

        is AppState -> {
            RemoteMessage.newBuilder()
                .setAppState(
                    ForegroundState.newBuilder()
                        .setForeground(event.foreground)
                        .setScreen(event.screen.key)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is MediaPlaybackState -> {
            // With the defaults (false, 0f, false), this describes no active media. The values are
            // copied as they are, with no range checks.
            RemoteMessage.newBuilder()
                .setMediaPlaybackState(
                    PlaybackStatus.newBuilder()
                        .setActive(event.active)
                        .setPaused(event.paused)
                        .setCurrentTime(event.currentTime)
                        .setDuration(event.duration)
                        .setLoading(event.loading)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is LogEvent -> {
            RemoteMessage.newBuilder()
                .setLog(
                    LogEntry.newBuilder()
                        .setKey(event.key)
                        .setLevel(
                            when (event.level) {
                                // The two enums use different names. WARN becomes WARNING, FATAL
                                // becomes CRITICAL, and UNKNOWN maps to the unspecified level.
                                LogLevel.UNKNOWN -> LogSeverity.LOG_LEVEL_UNSPECIFIED
                                LogLevel.DEBUG -> LogSeverity.DEBUG
                                LogLevel.INFO -> LogSeverity.INFO
                                LogLevel.WARN -> LogSeverity.WARNING
                                LogLevel.ERROR -> LogSeverity.ERROR
                                LogLevel.FATAL -> LogSeverity.CRITICAL
                            }
                        )
                        .setMessage(event.message)
                        .setTimestamp(event.timestamp)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is IncognitoMode -> {
            RemoteMessage.newBuilder()
                .setIncognitoMode(
                    EnabledSetting.newBuilder()
                        .setEnabled(event.enabled)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is TabsChanged -> {
            // Tabs are encoded in list order. An empty list still produces a tabsChanged message,
            // holding an empty TabList.
            RemoteMessage.newBuilder().setTabsChanged(
                TabList.newBuilder()
                    .addAllTabs(
                        event.tabs.map { tab ->
                            TabInfo.newBuilder()
                                .setId(tab.id)
                                .setTitle(tab.title)
                                .setUrl(tab.url)
                                .setActive(tab.active)
                                .setIncognito(tab.incognito)
                                .build()
                        }
                    )
                    .build()
            )
                .build()
                .toByteArray()
        }

        // tabs
        is TabEvent -> {
            // All tab-scoped events share the tabUpdate field and carry their tab id next to
            // exactly one payload. The inner when has no else, so a new TabEvent type needs a
            // branch here.
            RemoteMessage.newBuilder()
                .setTabUpdate(
                    when (event) {
                        is TabFullscreenChangeEvent -> {
                            proto.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setFullscreenChange(
                                    FullscreenState.newBuilder()
                                        .setFullscreen(event.isFullscreen)
                                        .build()
                                )
                                .build()
                        }

                        is OnPageStarted -> {
                            // Page start uses UrlMessage, while page finish uses UrlPayload. Keep
                            // the two apart when editing either one.
                            proto.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setPageStarted(
                                    UrlMessage.newBuilder()
                                        .setUrl(event.url)
                                        .build()
                                )
                                .build()
                        }

                        is OnPageFinished -> proto.TabEvent.newBuilder()
                            .setTabId(event.tabId)
                            .setPageFinished(
                                UrlPayload.newBuilder()
                                    .setUrl(event.url)
                                    .build()
                            )
                            .build()

                        is VideoRecommendations -> proto.TabEvent.newBuilder()
                            .setTabId(event.tabId)
                            .setVideoRecommendations(
                                VideoList.newBuilder().addAllVideos(
                                    event.videos.map { it.toProtobuf() }
                                ).build()
                            )
                            .build()

                        is VideosFound -> {
                            proto.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setVideosFound(
                                    VideoList.newBuilder().addAllVideos(
                                        event.videos.map { it.toProtobuf() }
                                    ).build()
                                )
                                .build()
                        }

                        is EvaluateJsResult -> {
                            // A null result is sent as an empty string, so it reads the same as an
                            // empty result. The code is passed through unchanged.
                            proto.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setEvaluateJsResult(
                                    ResultResponse.newBuilder()
                                        .setCode(event.code)
                                        .setResult(event.result.orEmpty())
                                        .build()
                                )
                                .build()
                        }
                    }
                ).build()
                .toByteArray()
        }

        is PongEvent -> {
            // The pong reuses the TabId2 message to echo event.id back.
            RemoteMessage.newBuilder()
                .setPong(
                    TabId2.newBuilder()
                        .setId(event.id)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is VideoPlayerError -> {
            // Every field is set directly, without orEmpty, so none of them may be null here.
            RemoteMessage.newBuilder()
                .setVideoPlayerError(
                    ErrorReport.newBuilder()
                        .setUrl(event.url)
                        .setErrorCode(event.errorCode)
                        .setStatusCode(event.statusCode)
                        .setMessage(event.message)
                        .build()
                )
                .build()
                .toByteArray()
        }

        is RawCommandEvent -> {
            RemoteMessage.newBuilder()
                .setRawCommand(
                    KeyValue.newBuilder()
                        .setKey(event.key)
                        .setValue(event.value)
                        .build()
                )
                .build()
                .toByteArray()
        }
    }
}
