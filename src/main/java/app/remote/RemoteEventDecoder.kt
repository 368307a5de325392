package app.remote

import android.view.KeyEvent
import app.browser3.ClientMessage
import app.browser3.KeyboardAction2
import app.browser3.PlayerCommandAction
import app.browser3.SimpleAction
import app.browser3.TabAction
import app.browser3.TypedValue2
import app.logging.toLogLevel
import app.ui.media.toTouchAction
import com.garralia.remote.events.CursorClick
import com.garralia.remote.events.RemoteEvent
import com.garralia.remote.events.SyncRequest

object RemoteEventDecoder {
    fun decode(bytes: ByteArray): RemoteEvent {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes. Nothing here catches
        // it, so the caller sees the exception.
        val clientMessage = ClientMessage.parseFrom(bytes)
        // Message types with no branch below fall to the final else and become UnknownEvent rather
        // than throwing.
        return when (clientMessage.messageTypeCase) {
            ClientMessage.MessageTypeCase.CURSOR_MOVE -> {
                val cursorMove = clientMessage.cursorMove
                // The touch gestures convert their action with toTouchAction, and dx and dy are
                // copied as received.
                CursorMoveEvent(
                    action = toTouchAction(cursorMove.action),
                    dx = cursorMove.dx,
                    dy = cursorMove.dy,
                )
            }
            ClientMessage.MessageTypeCase.CURSOR_SCROLL -> {
                val cursorScroll = clientMessage.cursorScroll
                CursorScrollEvent(
                    action = toTouchAction(cursorScroll.action),
                    dx = cursorScroll.dx,
                    dy = cursorScroll.dy,
                )
            }
            ClientMessage.MessageTypeCase.CURSOR_DRAG -> {
                val cursorDrag = clientMessage.cursorDrag
                CursorDragEvent(
                    action = toTouchAction(cursorDrag.action),
                    dx = cursorDrag.dx,
                    dy = cursorDrag.dy,
                )
            }
            ClientMessage.MessageTypeCase.KEY_EVENT -> {
                val keyEvent = clientMessage.keyEvent
                KeyEvent2(
                    keyCode = keyEvent.keyCode,
                    // Mapped by the position of the proto action in its enum
                    action = when (keyEvent.action.ordinal) {
                        0 -> KeyEvent.ACTION_DOWN
                        1 -> KeyEvent.ACTION_UP
                        2 -> KeyEvent.ACTION_MULTIPLE
                        // Ordinal 3 also maps to ACTION_DOWN, and any later ordinal throws.
                        // Reordering the proto enum silently changes this mapping.
                        3 -> KeyEvent.ACTION_DOWN
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
            ClientMessage.MessageTypeCase.SIMPLE_KEY_EVENT -> {
                val keyEvent = clientMessage.simpleKeyEvent
                SimpleKeyEvent(keyCode = keyEvent.keyCode)
            }
            // CursorClick and SyncRequest are single shared values, the same instance for every
            // such message.
            ClientMessage.MessageTypeCase.CURSOR_CLICK -> CursorClick
            ClientMessage.MessageTypeCase.KEYBOARD_ACTION -> {
                val keyAction = clientMessage.keyboardAction
                KeyboardActionEvent(
                    when (keyAction.action) {
                        // Any other value, UNRECOGNIZED included, throws IllegalArgumentException
                        // and aborts the whole decode.
                        KeyboardAction2.ACTION_SHOW -> KeyboardActionType.SHOW
                        KeyboardAction2.ACTION_HIDE -> KeyboardActionType.HIDE
                        KeyboardAction2.ACTION_SEND -> KeyboardActionType.SEND
                        else -> throw IllegalArgumentException("Unknown keyboard action: ${keyAction.action}")
                    },
                )
            }
            ClientMessage.MessageTypeCase.KEYBOARD_INPUT -> {
                KeyboardInput(clientMessage.keyboardInput.text)
            }
            // A message with no type set is not an error; it decodes to an UnknownEvent.
            ClientMessage.MessageTypeCase.MESSAGETYPE_NOT_SET -> UnknownEvent("[unknown]")
            ClientMessage.MessageTypeCase.SYSTEM_EVENT -> {
                val systemEvent = clientMessage.systemEvent
                RawCommand(systemEvent.key, systemEvent.value)
            }
            ClientMessage.MessageTypeCase.CURSOR_PINCH_EVENT -> {
                val cursorPinchEvent = clientMessage.cursorPinchEvent
                PinchGestureEvent(
                    action = toTouchAction(cursorPinchEvent.action),
                    scale = cursorPinchEvent.scale,
                )
            }
            ClientMessage.MessageTypeCase.SEARCH -> {
                val search = clientMessage.search
                Search(
                    query = search.query,
                    source = search.source,
                    fullscreen = search.launchInFullscreen,
                    newTab = search.newTab,
                )
            }
            ClientMessage.MessageTypeCase.PLAYER_COMMAND -> {
                val playerCommand = clientMessage.playerCommand
                // seconds is copied for every command and reads 0 when the sender left it unset.
                PlayerCommandEvent(
                    command = when (playerCommand.action) {
                        // Unlisted actions, UNRECOGNIZED included, throw IllegalArgumentException.
                        PlayerCommandAction.PLAY -> PlayerCommand.Play
                        PlayerCommandAction.PAUSE -> PlayerCommand.Pause
                        PlayerCommandAction.STOP -> PlayerCommand.Stop
                        PlayerCommandAction.NEXT -> PlayerCommand.Next
                        PlayerCommandAction.PREVIOUS -> PlayerCommand.Previous
                        PlayerCommandAction.REWIND -> PlayerCommand.Rewind
                        PlayerCommandAction.FORWARD -> PlayerCommand.Forward
                        PlayerCommandAction.SEEK_TO -> PlayerCommand.SeekTo
                        PlayerCommandAction.CLOSE -> PlayerCommand.Close

                        else -> throw IllegalArgumentException("Unknown player command: ${playerCommand.action}")
                    },
                    seconds = playerCommand.seconds,
                )
            }
            ClientMessage.MessageTypeCase.SYNC_REQUEST -> SyncRequest
            ClientMessage.MessageTypeCase.LOG -> {
                val log = clientMessage.log
                // The log's key field is carried as listenerId.
                Log2(
                    listenerId = log.key,
                    level = log.level.toLogLevel(),
                    message = log.message,
                    timestamp = log.timestamp,
                )
            }
            ClientMessage.MessageTypeCase.EVENT -> {
                val analyticsEvent = clientMessage.event
                AnalyticsEvent(
                    name = analyticsEvent.key,
                    level = analyticsEvent.level.toLogLevel(),
                    properties = analyticsEvent.propertiesMap.mapValues { (_, value) ->
                        when (value.valueCase) {
                            // Each property keeps its own Kotlin type, so the map's values are
                            // Any.
                            TypedValue2.ValueCase.STRING_VALUE -> value.stringValue
                            TypedValue2.ValueCase.INT_VALUE -> value.intValue
                            TypedValue2.ValueCase.LONG_VALUE -> value.longValue
                            TypedValue2.ValueCase.FLOAT_VALUE -> value.floatValue
                            TypedValue2.ValueCase.BOOL_VALUE -> value.boolValue
                            // A null property is stored as Unit, not null, so consumers must check
                            // for Unit.
                            TypedValue2.ValueCase.NULL_VALUE -> Unit
                            // A property with no value set throws, which drops the entire message,
                            // not just that entry.
                            TypedValue2.ValueCase.VALUE_NOT_SET, null -> throw NoWhenBranchMatchedException()
                        }
                    },
                    timestamp = analyticsEvent.timestamp,
                )
            }
            ClientMessage.MessageTypeCase.OPEN_VIDEO_PLAYER -> {
                val videoPlayer = clientMessage.openVideoPlayer
                // Empty optional strings become null, the inverse of RemoteVideo.toProtobuf. The
                // url stays as sent, even if empty.
                OpenVideoPlayer(
                    url = videoPlayer.url,
                    mimeType = videoPlayer.mimeType.takeIf { it.isNotEmpty() },
                    headers = videoPlayer.headersMap,
                    title = videoPlayer.title.takeIf { it.isNotEmpty() },
                    thumbnailUrl = videoPlayer.thumbnailUrl.takeIf { it.isNotEmpty() },
                    sourceUrl = videoPlayer.sourceUrl.takeIf { it.isNotEmpty() },
                )
            }
            ClientMessage.MessageTypeCase.SET_INCOGNITO_MODE -> {
                val incognito = clientMessage.setIncognitoMode
                SetIncognitoModeEvent(
                    incognito = incognito.incognito,
                    deleteTabs = incognito.deleteTabs,
                )
            }
            ClientMessage.MessageTypeCase.TAB_ACTION -> {
                val tabAction = clientMessage.tabAction
                val tabId = tabAction.tabId
                // Covers every ActionCase with no else, so a new oneof case in the proto stops
                // this compiling until it is handled.
                when (tabAction.actionCase) {
                    TabAction.ActionCase.LOAD -> LoadEvent(tabId, tabAction.load.query)
                    TabAction.ActionCase.SIMPLE -> SimpleTabAction(
                        tabId = tabId,
                        action = when (tabAction.simple) {
                            SimpleAction.Reload -> FolderFormModel.Reload
                            SimpleAction.Stop -> FolderFormModel.Stop
                            SimpleAction.GoBack -> FolderFormModel.GoBack
                            SimpleAction.GoForward -> FolderFormModel.GoForward
                            SimpleAction.EnterFullscreen -> FolderFormModel.EnterFullscreen
                            SimpleAction.LeaveFullscreen -> FolderFormModel.LeaveFullscreen
                            SimpleAction.SetActive -> FolderFormModel.SetActive
                            SimpleAction.Close -> FolderFormModel.Close
                            SimpleAction.ZoomIn -> FolderFormModel.ZoomIn
                            SimpleAction.ZoomOut -> FolderFormModel.ZoomOut
                            SimpleAction.SetDesktopViewport -> FolderFormModel.SetDesktopViewport
                            SimpleAction.SetMobileViewport -> FolderFormModel.SetMobileViewport
                            SimpleAction.ExtractVideoRecommendations -> FolderFormModel.ExtractVideoRecommendations
                            SimpleAction.RequestVideosFound -> FolderFormModel.RequestVideosFound
                            // Unknown simple actions map to Unspecified instead of throwing,
                            // unlike keyboard and player actions.
                            SimpleAction.Unspecified, SimpleAction.UNRECOGNIZED -> FolderFormModel.Unspecified
                        },
                    )
                    TabAction.ActionCase.RUN_JS -> RunJsEvent(
                        tabId = tabId,
                        code = tabAction.runJs.code,
                        js = tabAction.runJs.js,
                    )
                    TabAction.ActionCase.ACTION_NOT_SET -> UnknownEvent("[unknown TabAction]")
                    TabAction.ActionCase.INJECT_START_SCRIPT -> {
                        val injectStartScript = tabAction.injectStartScript
                        // toSet drops repeated rules and keeps first-seen order.
                        InjectStartScriptEvent(
                            tabId = tabId,
                            code = injectStartScript.code,
                            js = injectStartScript.js,
                            allowedOriginRules = injectStartScript.allowedOriginRulesList.toSet(),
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
            // Ping and pong both yield ElapsedTimeEvent, so consumers cannot tell which arrived.
            ClientMessage.MessageTypeCase.PING -> {
                ElapsedTimeEvent(clientMessage.ping.elapsedMillis)
            }
            ClientMessage.MessageTypeCase.PONG -> {
                ElapsedTimeEvent(clientMessage.pong.elapsedMillis)
            }
            else -> UnknownEvent("[unknown]")
        }
    }
}
