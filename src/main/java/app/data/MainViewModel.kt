package app.data

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.common.videofinder.VideoInfo
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage.MsgType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.Logger2
import app.exoplayer.PlayerAction
import app.exoplayer.PlayerActionCollector
import app.exoplayer.VideoPlayerViewModel
import app.exoplayer.getCappedSize
import app.ads.ima.PlayerController
import app.flow2.PlayerEvent
import app.ui10.CollectionHelpers
import app.callbacks.TextLayoutCallbacks
import app.callbacks.TextLayoutState
import textinput.InputConfig
import textinput.InputService
import app.exoplayer.SubtitleTrack
import app.exoplayer.SetVolumeEvent
import app.exoplayer.SetPlayingSpeed
import app.exoplayer.SkipAdEvent
import app.exoplayer.SubtitleEvent
import app.exoplayer.AutoResolutionEvent
import app.exoplayer.PauseEvent
import app.exoplayer.PlayEvent
import app.exoplayer.PlayVideo
import app.exoplayer.SeekEvent
import app.exoplayer.ChangeResolutionEvent
import app.core2.ScopedFlowCancelled
import app.core2.ScopedFlowBody
import app.saveable.TextFieldState

class MainViewModel(
private val holder: Any,
private val downstream: Any,
private val payload: Any,
private val extra: Any,
private val state: Int
) : FlowCollector<Any> {
    // Emits all names on the first call, afterwards only the names whose slot changed.
suspend fun collectChanged(changed: IntArray) {
        val names = payload as Array<String>
        val target = downstream as FlowCollector<Any>
        val ref = holder as Ref.ObjectRef<IntArray?>
        val slots = extra as IntArray
        val prev = ref.element
        if (prev == null) {
            target.emit(names.toSet())
        } else {
            val list = ArrayList<String>()
            var index = 0
            for (name in names) {
                // slots maps each name's position to its slot, so it needs at least as many
                // entries as names.
                val slot = slots[index]
                if (prev[slot] != changed[slot]) {
                    list.add(name)
                }
                index++
            }
            if (!list.isEmpty()) {
                target.emit(list.toSet())
            }
        }
        // The latest array is stored even when nothing was emitted, so the next call compares
        // against it.
        ref.element = changed
    }
override suspend fun emit(value: Any) {
        // state picks which role the four untyped fields play; each branch casts them to the types
        // it expects.
        when (state) {
0 -> {
        val event = value as PlayerEvent
        val adCount = payload as Ref.IntRef
        val bufferCount = downstream as Ref.IntRef
        val playCount = holder as Ref.IntRef
        if (event is PlayerEvent.Play) {
            playCount.element++
        } else if (event is PlayerEvent.Pause) {
            // Pause and Stop both undo a Play; playing holds only while the count stays above
            // zero.
            playCount.element--
        } else if (event is PlayerEvent.Stop) {
            playCount.element--
        } else if (event is PlayerEvent.BufferStart) {
            bufferCount.element++
        } else if (event is PlayerEvent.BufferEnd) {
            bufferCount.element--
        } else if (event is PlayerEvent.AdStart) {
            adCount.element++
        } else if (event is PlayerEvent.AdEnd) {
            adCount.element--
        }
        // A count at or below zero reads as false, so unmatched end events never report an active
        // state.
        val playing = playCount.element > 0
        val buffering = bufferCount.element > 0
        val ad = adCount.element > 0
        val controller = extra as TabStateController
        var changed = false
        if (controller.pending != playing) {
            controller.pending = playing
            changed = true
        }
        if (controller.isBuffering != buffering) {
            controller.isBuffering = buffering
            changed = true
        }
        if (controller.isAdPlaying != ad) {
            controller.isAdPlaying = ad
            changed = true
        }
        // Refresh runs only when at least one flag actually changed.
        if (changed) {
            NodeChainUtils.refresh(controller)
        }
    }
1 -> collectChanged(value as IntArray)
2 -> {
val action = value as PlayerAction
// The other commands moved to app.exoplayer.PlayerActionCollector (the built-in player's commands);
// the skip stays here with the IMA loader's controller it needs.
if (action != SkipAdEvent) {
    PlayerActionCollector(holder as ExoPlayer, downstream as VideoPlayerViewModel, payload as VideoInfo).emit(action)
} else {
        // Failures while skipping are logged and not rethrown, so the collector keeps running.
        try {
            val controller = extra as PlayerController?
            if (controller != null) {
                val manager = controller.streamManager
                if (manager != null) {
                    val adsManager = manager.adsManager
                    if (adsManager != null) {
                        adsManager.sendMessage(MsgType.skip)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error("ExoVideoPlayer", "SkipAd: ", e)
        }
}
}
3 -> {
val job = (holder as Ref.ObjectRef<Job?>).element
        // The previous child collection is cancelled and awaited before the next one starts.
        if (job != null) {
            job.cancel(ScopedFlowCancelled("Child of the scoped flow was cancelled"))
            job.join()
        }
        val scope = downstream as CoroutineScope
        val body = payload as ScopedFlowBody
        val collector = extra as FlowCollector<Any>
        (holder as Ref.ObjectRef<Job?>).element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            body.transform(collector, value)
        }
    }
else -> {
val booleanValue = value as Boolean
                val fieldState = payload as TextFieldState
                val layoutState = holder as TextLayoutState
                // A session starts only when the value is true and the field has focus; otherwise
                // any session ends.
                if (booleanValue && layoutState.hasFocus()) {
                    TextLayoutCallbacks.startSession(downstream as InputService, layoutState, fieldState.currentValue(), extra as InputConfig, fieldState.mapping)
                } else {
                    TextLayoutCallbacks.endSession(layoutState)
                }
    }
}
}
}
