/*
 * Turns one serialized ClientMessage into a RemoteEvent by parsing the bytes with protobuf and
 * switching on which message type is set. Each branch reads the matching sub-message and copies
 * its fields into an event object. Protobuf enums are turned into app-side types through when
 * mappings or helpers such as toTouchAction and toLogLevel. A message with no type set, an
 * unlisted type or an unset tab action becomes an UnknownEvent instead of failing. Malformed bytes
 * and some unmapped enum values throw out of decode. Nothing is stored between calls.
 */
package app.remote

import android.view.KeyEvent
import app.browser3.ClientMessage
import app.browser3.KeyboardAction
import app.browser3.PlaybackAction
import app.browser3.TabCommand
import app.browser3.TabCommand2
import app.browser3.TypedValue2
import app.logging.toLogLevel
import app.ui.media.toTouchAction
import com.garralia.remote.events.CursorClick
import com.garralia.remote.events.RemoteEvent
import com.garralia.remote.events.SyncRequest

object RemoteEventDecoder {
    /**
     * The result depends only on the bytes. For malformed input, parseFrom throws
     * InvalidProtocolBufferException, which is not caught here and reaches the caller.
     */
    fun decode(bytes: ByteArray): RemoteEvent {
        val clientMessage = ClientMessage.parseFrom(bytes)
        return when (clientMessage.messageTypeCase) {
            // Move, scroll and drag share one shape: the touch action is converted and dx and dy
            // are copied unchanged.
            ClientMessage.MessageTypeCase.CURSOR_MOVE -> {
                val cursorMove = clientMessage.cursorMove
                CursorMoveEvent(
                    toTouchAction(cursorMove.action),
                    cursorMove.dx,
                    cursorMove.dy,
                )
            }
            ClientMessage.MessageTypeCase.CURSOR_SCROLL -> {
                val cursorScroll = clientMessage.cursorScroll
                CursorScrollEvent(
                    toTouchAction(cursorScroll.action),
                    cursorScroll.dx,
                    cursorScroll.dy,
                )
            }
            ClientMessage.MessageTypeCase.CURSOR_DRAG -> {
                val cursorDrag = clientMessage.cursorDrag
                CursorDragEvent(
                    toTouchAction(cursorDrag.action),
                    cursorDrag.dx,
                    cursorDrag.dy,
                )
            }
            ClientMessage.MessageTypeCase.KEY_EVENT -> {
                val keyEvent = clientMessage.keyEvent
                KeyEvent2(
                    keyEvent.keyCode,
                    // Mapped by the position of the proto action in its enum
                    when (keyEvent.action.ordinal) {
                        // For example, ordinal 1 yields KeyEvent.ACTION_UP. Any ordinal above 3
                        // throws NoWhenBranchMatchedException, which aborts the whole decode.
                        0 -> KeyEvent.ACTION_DOWN
                        1 -> KeyEvent.ACTION_UP
                        2 -> KeyEvent.ACTION_MULTIPLE
                        3 -> KeyEvent.ACTION_DOWN
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
            // Only the key code is read, and no action is carried.
            ClientMessage.MessageTypeCase.SIMPLE_KEY_EVENT -> {
                val keyEvent = clientMessage.simpleKeyEvent
                SimpleKeyEvent(keyEvent.keyCode)
            }
            // A click has no payload, so the shared CursorClick object is returned without reading
            // the sub-message.
            ClientMessage.MessageTypeCase.CURSOR_CLICK -> CursorClick
            ClientMessage.MessageTypeCase.KEYBOARD_ACTION -> {
                val keyAction = clientMessage.keyboardAction
                KeyboardActionEvent(
                    when (keyAction.action) {
                        // SHOW, HIDE and SEND map one to one. Any other value throws
                        // IllegalArgumentException naming that value, whereas tab commands fall
                        // back to Unspecified.
                        KeyboardAction.SHOW -> KeyboardActionType.SHOW
                        KeyboardAction.HIDE -> KeyboardActionType.HIDE
                        KeyboardAction.SEND -> KeyboardActionType.SEND
                        else -> throw IllegalArgumentException("Unknown keyboard action: ${keyAction.action}")
                    },
                )
            }
            ClientMessage.MessageTypeCase.KEYBOARD_INPUT -> {
                KeyboardInput(clientMessage.keyboardInput.text)
            }
            // A message with no type set becomes an UnknownEvent labelled [unknown] rather than an
            // error.
            ClientMessage.MessageTypeCase.MESSAGETYPE_NOT_SET -> UnknownEvent("[unknown]")
            // The SYSTEM_EVENT case takes its key and value from the rawCommand field.
            ClientMessage.MessageTypeCase.SYSTEM_EVENT -> {
                val systemEvent = clientMessage.rawCommand
                RawCommand(systemEvent.key, systemEvent.value)
            }
            // A pinch keeps only the converted touch action and the scale factor; there are no
            // deltas.
            ClientMessage.MessageTypeCase.CURSOR_PINCH_EVENT -> {
                val cursorPinchEvent = clientMessage.pinchGesture
                PinchGestureEvent(
                    toTouchAction(cursorPinchEvent.action),
                    cursorPinchEvent.scale,
                )
            }
            // Fields are passed by name, and the proto newTab field becomes forceNewTab.
            ClientMessage.MessageTypeCase.SEARCH -> {
                val search = clientMessage.search
                Search(
                    query = search.query,
                    source = search.source,
                    launchInFullscreen = search.launchInFullscreen,
                    forceNewTab = search.newTab,
                )
            }
            ClientMessage.MessageTypeCase.PLAYER_COMMAND -> {
                val playerCommand = clientMessage.playerCommand
                PlayerCommandEvent(
                    when (playerCommand.action) {
                        // Each playback action maps to the PlayerCommand of the same name, and any
                        // other value throws IllegalArgumentException. The seconds value is passed
                        // with every command, not only SeekTo.
                        PlaybackAction.PLAY -> PlayerCommand.Play
                        PlaybackAction.PAUSE -> PlayerCommand.Pause
                        PlaybackAction.STOP -> PlayerCommand.Stop
                        PlaybackAction.NEXT -> PlayerCommand.Next
                        PlaybackAction.PREVIOUS -> PlayerCommand.Previous
                        PlaybackAction.REWIND -> PlayerCommand.Rewind
                        PlaybackAction.FORWARD -> PlayerCommand.Forward
                        PlaybackAction.SEEK_TO -> PlayerCommand.SeekTo
                        PlaybackAction.CLOSE -> PlayerCommand.Close

                        else -> throw IllegalArgumentException("Unknown player command: ${playerCommand.action}")
                    },
                    playerCommand.seconds,
                )
            }
            // Like CursorClick, SyncRequest is a shared object with no payload.
            ClientMessage.MessageTypeCase.SYNC_REQUEST -> SyncRequest
            // The level goes through toLogLevel, while key, message and timestamp are copied as
            // they are.
            ClientMessage.MessageTypeCase.LOG -> {
                val log = clientMessage.log
                Log2(
                    key = log.key,
                    level = log.level.toLogLevel(),
                    message = log.message,
                    timestamp = log.timestamp,
                )
            }
            ClientMessage.MessageTypeCase.EVENT -> {
                val analyticsEvent = clientMessage.event
                // Properties are copied into a LinkedHashMap, so iteration follows the order in
                // which the proto map yields its entries. Each TypedValue2 is unwrapped to the
                // String, Int, Long, Float or Boolean held in its set case. For example, a value
                // whose case is INT_VALUE and holds 5 becomes the Int 5.
                AnalyticsEvent(
                    key = analyticsEvent.key,
                    level = analyticsEvent.level.toLogLevel(),
                    properties = analyticsEvent.properties.mapValuesTo(LinkedHashMap()) { (_, value) ->
                        when (value.valueCase) {
                            TypedValue2.ValueCase.STRING_VALUE -> value.stringValue
                            TypedValue2.ValueCase.INT_VALUE -> value.intValue
                            TypedValue2.ValueCase.LONG_VALUE -> value.longValue
                            TypedValue2.ValueCase.FLOAT_VALUE -> value.floatValue
                            TypedValue2.ValueCase.BOOL_VALUE -> value.boolValue
                            // A value with no case set throws, which discards the whole event
                            // rather than just that property. Null is also covered because Kotlin
                            // treats the Java getter's result as possibly null.
                            TypedValue2.ValueCase.VALUE_NOT_SET, null -> throw NoWhenBranchMatchedException()
                        }
                    },
                    timestamp = analyticsEvent.timestamp,
                )
            }
            // Protobuf string getters return an empty string for unset fields, so takeIf turns an
            // empty mimeType, title, thumbnailUrl or sourceUrl into null. The url and headers are
            // passed as they are. RemoteVideo.toProtobuf does the reverse and writes null back as
            // an empty string.
            ClientMessage.MessageTypeCase.OPEN_VIDEO_PLAYER -> {
                val videoPlayer = clientMessage.openVideoPlayer
                OpenVideoPlayer(
                    url = videoPlayer.url,
                    mimeType = videoPlayer.mimeType.takeIf { it.isNotEmpty() },
                    headers = videoPlayer.headersMap,
                    title = videoPlayer.title.takeIf { it.isNotEmpty() },
                    thumbnailUrl = videoPlayer.thumbnailUrl.takeIf { it.isNotEmpty() },
                    sourceUrl = videoPlayer.sourceUrl.takeIf { it.isNotEmpty() },
                )
            }
            // The arguments are positional: the incognito flag comes first, then the deleteTabs
            // flag.
            ClientMessage.MessageTypeCase.SET_INCOGNITO_MODE -> {
                val incognito = clientMessage.setIncognitoMode
                SetIncognitoModeEvent(
                    incognito.incognito,
                    incognito.deleteTabs,
                )
            }
            // Tab actions form a nested oneof. The tabId is read once and shared by the load,
            // simple, run-JS and inject-script events.
            ClientMessage.MessageTypeCase.TAB_ACTION -> {
                val tabAction = clientMessage.tabAction
                val tabId = tabAction.tabId
                when (tabAction.actionCase) {
                    TabCommand.ActionCase.LOAD -> LoadEvent(tabId, tabAction.load.query)
                    // Each simple command maps to the FolderFormModel entry of the same name.
                    // Unspecified and unrecognized values become FolderFormModel.Unspecified
                    // instead of throwing.
                    TabCommand.ActionCase.SIMPLE -> SimpleTabAction(
                        tabId,
                        when (tabAction.simple) {
                            TabCommand2.RELOAD -> FolderFormModel.Reload
                            TabCommand2.STOP -> FolderFormModel.Stop
                            TabCommand2.GO_BACK -> FolderFormModel.GoBack
                            TabCommand2.GO_FORWARD -> FolderFormModel.GoForward
                            TabCommand2.ENTER_FULLSCREEN -> FolderFormModel.EnterFullscreen
                            TabCommand2.LEAVE_FULLSCREEN -> FolderFormModel.LeaveFullscreen
                            TabCommand2.SET_ACTIVE -> FolderFormModel.SetActive
                            TabCommand2.CLOSE -> FolderFormModel.Close
                            TabCommand2.ZOOM_IN -> FolderFormModel.ZoomIn
                            TabCommand2.ZOOM_OUT -> FolderFormModel.ZoomOut
                            TabCommand2.SET_DESKTOP_VIEWPORT -> FolderFormModel.SetDesktopViewport
                            TabCommand2.SET_MOBILE_VIEWPORT -> FolderFormModel.SetMobileViewport
                            TabCommand2.EXTRACT_VIDEO_RECOMMENDATIONS -> FolderFormModel.ExtractVideoRecommendations
                            TabCommand2.REQUEST_VIDEOS_FOUND -> FolderFormModel.RequestVideosFound
                            TabCommand2.TAB_SIMPLE_COMMAND_UNSPECIFIED, TabCommand2.UNRECOGNIZED -> FolderFormModel.Unspecified
                        },
                    )
                    TabCommand.ActionCase.RUN_JS -> RunJsEvent(
                        tabId = tabId,
                        code = tabAction.runJs.code,
                        js = tabAction.runJs.js,
                    )
                    // A tab action with nothing set yields an UnknownEvent labelled [unknown
                    // TabAction], which keeps it distinct from an untyped top-level message.
                    TabCommand.ActionCase.ACTION_NOT_SET -> UnknownEvent("[unknown TabAction]")
                    // The repeated origin rules are collected into a Set, so duplicates collapse:
                    // [a, a, b] becomes {a, b}. Set equality ignores order, so order plays no part
                    // in event equality.
                    TabCommand.ActionCase.INJECT_START_SCRIPT -> {
                        val injectStartScript = tabAction.injectStartScript
                        InjectStartScriptEvent(
                            tabId = tabId,
                            code = injectStartScript.code,
                            js = injectStartScript.js,
                            allowedOriginRules = injectStartScript.allowedOriginRules.toSet(),
                        )
                    }
                }
            }
            ClientMessage.MessageTypeCase.START_DOWNLOAD -> {
                val startDownload = clientMessage.startDownload
                startDownload.url
                startDownload.filename
                startDownload.mimeType
                DownloadRequestEvent()
            }
            // Ping and pong both become an ElapsedTimeEvent built from the message id, so the
            // resulting event does not record which of the two arrived.
            ClientMessage.MessageTypeCase.PING -> {
                ElapsedTimeEvent(clientMessage.ping.id)
            }
            ClientMessage.MessageTypeCase.PONG -> {
                ElapsedTimeEvent(clientMessage.pong.id)
            }
            else -> UnknownEvent("[unknown]")
        }
    }
}
