/*
 * Turns remote-control events into byte payloads for the remote side. Each event is wrapped in a
 * RemoteMessage protobuf before sending. TvEvent is an abstract base holding a few event data
 * classes. The Gson field names on those classes are used when events are written out as JSON for
 * debug logs. The public serialize() passes this instance to a private type switch. That switch
 * also matches event classes from app.remote, and each branch fills exactly one field of a fresh
 * RemoteMessage. The switch keeps no state, so calls can happen in any order and from any
 * instance.
 */
package com.garralia.remote.events

import androidx.annotation.Keep
import app.core.Logger2
import json.JsonSerializer
import com.google.gson.annotations.SerializedName as FieldName
import app.browser3.ControlModeMessage
import app.browser3.ControlMode as ControlModeType
import app.browser3.EnabledSetting
import app.browser3.ErrorReport
import app.browser3.ForegroundState
import app.browser3.FullscreenState
import app.browser3.KeyValue
import app.browser3.LogEntry
import app.browser3.LogSeverity
import app.browser3.PlaybackStatus
import app.browser3.RemoteMessage
import app.browser3.ResultResponse
import app.browser3.ServerAddress
import app.browser3.TabId2
import app.browser3.TabInfo
import app.browser3.TabList
import app.browser3.TextField
import app.browser3.TextFieldType
import app.browser3.UrlMessage
import app.browser3.UrlPayload
import app.browser3.VideoList
import app.remote.ControlMode
import app.remote.EvaluateJsResult
import app.remote.KeyboardMode
import app.remote.LogEvent
import app.remote.LogLevel
import app.remote.OnPageFinished
import app.remote.OnPageStarted
import app.remote.PongEvent
import app.remote.RawCommandEvent
import app.remote.SetControlModeEvent
import app.remote.SimpleTabState
import app.remote.TabEvent
import app.remote.TabFullscreenChangeEvent
import app.remote.VideoPlayerError
import app.remote.VideoRecommendations
import app.remote.VideosFound

@Keep
abstract class TvEvent {

    /**
     * host may be null. serialize() sends null as an empty string because protobuf builder setters
     * do not accept null. port is passed through unchanged.
     */
    data class UdpServerInfo(
        @FieldName("host") val host: String?,
        @FieldName("port") val port: Int
    ) : TvEvent()

    /**
     * Only screen.key goes into the protobuf, not the AppScreen object itself, so the receiver
     * sees the key value.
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
     * The visible, type and text fields are required. The flags default to false and maxLines
     * defaults to 1. serialize() turns each null label, hint or error into an empty string, so the
     * receiver cannot tell null from "".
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

    /**
     * Sent on its own as an EnabledSetting, separate from the per-tab incognito flag carried in
     * TabsChanged.
     */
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
            // This when has no else branch, so it must cover every mode. A new ControlMode value
            // will not compile until it is mapped to a protobuf mode here.
            val controlMode = when (event.mode) {
                ControlMode.CURSOR -> ControlModeType.CURSOR
                ControlMode.DPAD -> ControlModeType.DPAD
            }

            // Builds a fresh RemoteMessage with only the control mode set, then encodes it with
            // toByteArray().
            RemoteMessage.newBuilder()
                .setControlMode(
                    ControlModeMessage.newBuilder()
                        .setMode(controlMode)
                        .build()
                )
                .build()
                .toByteArray().also {
                    // The debug log shows the event's Gson JSON next to the encoded bytes, printed
                    // as a decimal list by contentToString(). A new JsonSerializer is created on
                    // each call.
                    Logger2.d("TvEvent", "SetControlMode: ${JsonSerializer().toJson(event)} -> ${it.contentToString()}")
                }
        }

        is KeyboardState -> {
            // Password and autocorrect flags travel with the field type, so the remote can choose
            // a matching input style for the text.
            RemoteMessage.newBuilder()
                .setKeyboardState(
                    TextField.newBuilder()
                        .setVisible(event.visible)
                        .setType(
                            when (event.type) {
                                // Each KeyboardMode is mapped by hand to the protobuf enum. Like
                                // the control-mode switch above, this when has no else, so a new
                                // keyboard mode must be added here.
                                KeyboardMode.Text -> TextFieldType.TEXT
                                KeyboardMode.Number -> TextFieldType.NUMBER
                                KeyboardMode.Url -> TextFieldType.URL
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
            // This and SetControlModeEvent are the only branches that log their output. That makes
            // it possible to compare the advertised address with the bytes on the wire.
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
                    Logger2.d("TvEvent", "UdpServerInfo: ${JsonSerializer().toJson(event)} -> ${it.contentToString()}")
                }
        }

        is AppState -> {
            // Sends the foreground flag together with the screen key in a ForegroundState message.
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
            // Times are passed on as Float with no unit conversion. A default-built
            // MediaPlaybackState() sends inactive, not paused, 0 and 0, and not loading.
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
            // event.key, message and timestamp are copied unchanged. Only the level is translated.
            RemoteMessage.newBuilder()
                .setLog(
                    LogEntry.newBuilder()
                        .setKey(event.key)
                        .setLevel(
                            when (event.level) {
                                // The names do not all match. WARN becomes WARNING, FATAL becomes
                                // CRITICAL, and UNKNOWN becomes the unspecified level, so the
                                // receiver must read these protobuf names.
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
            // Wraps the single flag in an EnabledSetting.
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
            // Tabs are converted in list order, so the receiver gets them in the same order as
            // event.tabs. An empty list produces a TabList with no entries and does not throw.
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
            // exactly one payload. A new TabEvent type needs a branch here.
            RemoteMessage.newBuilder()
                .setTabUpdate(
                    when (event) {
                        is TabFullscreenChangeEvent -> {
                            // Each tab branch builds the protobuf app.browser3.TabEvent by its
                            // full name, because the short name TabEvent means the app.remote
                            // class matched above.
                            app.browser3.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setFullscreenChange(
                                    FullscreenState.newBuilder()
                                        .setFullscreen(event.isFullscreen)
                                        .build()
                                )
                                .build()
                        }

                        is OnPageStarted -> {
                            // Page start uses UrlMessage, while page finish below uses UrlPayload.
                            // A receiver must read each from its own payload field.
                            app.browser3.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setPageStarted(
                                    UrlMessage.newBuilder()
                                        .setUrl(event.url)
                                        .build()
                                )
                                .build()
                        }

                        is OnPageFinished -> app.browser3.TabEvent.newBuilder()
                            .setTabId(event.tabId)
                            .setPageFinished(
                                UrlPayload.newBuilder()
                                    .setUrl(event.url)
                                    .build()
                            )
                            .build()

                        is VideoRecommendations -> app.browser3.TabEvent.newBuilder()
                            .setTabId(event.tabId)
                            .setVideoRecommendations(
                                VideoList.newBuilder().addAllVideos(
                                    event.videos.map { it.toProtobuf() }
                                ).build()
                            )
                            .build()

                        is VideosFound -> {
                            // This branch builds the same VideoList as VideoRecommendations. The
                            // receiver tells the two apart only by which payload field is set.
                            // Each video is converted with its own toProtobuf().
                            app.browser3.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setVideosFound(
                                    VideoList.newBuilder().addAllVideos(
                                        event.videos.map { it.toProtobuf() }
                                    ).build()
                                )
                                .build()
                        }

                        is EvaluateJsResult -> {
                            // event.code is forwarded as is, and a null result becomes an empty
                            // string.
                            app.browser3.TabEvent.newBuilder()
                                .setTabId(event.tabId)
                                .setEvaluateJsResult(
                                    ResultResponse.newBuilder()
                                        .setCode(event.code)
                                        .setResult(event.result.orEmpty())
                                        .build()
                                )
                                .build()
                        }

                        else -> throw IllegalArgumentException("Unknown TabEvent: $event")
                    }
                ).build()
                .toByteArray()
        }

        is PongEvent -> {
            // The pong echoes event.id back inside a TabId2 message, so the sender can match it to
            // its ping.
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
            // Forwards the failing URL, both error codes and the message as they are. None of
            // these is checked for null here, unlike the orEmpty() calls used in other branches.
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
            // Carries an arbitrary key and value pair unchanged. No command-specific meaning is
            // applied during serialization.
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

        // TvEvent is abstract (its events live in other packages), so the compiler asks for this.
        else -> throw IllegalArgumentException("Unknown TvEvent: $event")
    }
}
