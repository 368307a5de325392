/*
 * Runs one of many small actions chosen by an integer kind and unpacks its two untyped arguments
 * with casts, so one class can stand in for many no-argument lambdas. Side-effect kinds return
 * Unit, while kinds 1, 2, 4, 6, 11, 13, 15 and 26 return whatever their call or computation
 * yields. Arguments are not checked when the object is built, so a mismatched type only fails with
 * ClassCastException when invoke runs.
 */
package app.connectivity

import ads.whale.WhaleAdHelper
import android.content.Context
import android.net.ConnectivityManager
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.main.ZeusAppViewModel
import app.webview2.WebTab
import com.common.components.vpn.TunnelServer
import com.mivodex.zeus.screens.games.TvGame
import app.feedback.ButtonData
import controls.notificationSoundJob
import app.download3.ActiveDownload
import app.download3.ActiveDownloads
import flags.Flags
import app.ui.menu.HomeTab
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import presets.Preset
import app.request.PreviewHolder
import proxy.ProxyRules
import app.actions2.TabManager

class ConnectivityTask(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Shortcut for kind 25: the block is launched in the scope only when invoke is called.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(25, scope, block)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Removes a callback registered earlier with this manager; the same callback
                // instance has to be passed.
                val manager = first as ConnectivityManager
                manager.unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
                Unit
            }
            1 -> TunnelServer.start(first as ProxyRules, second as ExecutorService)
            2 -> CloseTabTask(first, second).invoke()
            3 -> {
                val context = first as Context
                val download = second as ActiveDownload
                // Clears three records of this download: its file name, its pending request
                // through Flags.cancel, and its active entry by id.
                ActiveDownloads.downloadedFilenames.remove(download.fileName)
                Flags.cancel(context, download.request)
                ActiveDownloads.removeActiveDownload(download.id)
                Unit
            }
            4 -> {
                val state = first as PreviewHolder
                val progress = second as State<*>
                // Fraction of total reached: a value of 50 with a total of 200 gives 0.25. A total
                // of zero or less returns 0 instead of dividing.
                if (state.total > 0L) (progress.value as Number).toFloat() / state.total else 0.0f
            }
            5 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                Unit
            }
            6 -> {
                val position = ri.f_2.f0((first as v0.f_2).w((second as () -> Any?).invoke() as s2.z_2))
                r3.k_2(position)
            }
            7 -> {
                val holder = first as r0.d_2
                holder.d.invoke(second as r0.g_2)
                Unit
            }
            8 -> {
                pi.a_2.i(first as Context, second as TextClassification)
                Unit
            }
            9 -> {
                // Applies Preset.Default only while first's b flag is true; otherwise nothing
                // happens.
                if ((first as v3.t_2).b) {
                    (second as (Preset) -> Any?).invoke(Preset.Default)
                }
                Unit
            }
            10 -> {
                (first as ZeusAppViewModel).onTvGameClicked(second as TvGame)
                Unit
            }
            11 -> {
                val composer = (first as u1.b_2).f
                val slotTable = composer.c
                // Stays at this default when C is false or when no match is found.
                var result: Collection<Any?> = vo.v_2.f
                if (composer.C) {
                    // Find the group, or the slot within a group, that holds the target
                    var location: u1.g_2? = null
                    val reader = slotTable.d()
                    var group = 0
                    try {
                        // Linear scan over every group. Each group's node is checked first, then
                        // each of its slots, and the first hit stops the search. Matches are by
                        // identity, either directly or through the a field of an i1.x1_2 wrapper.
                        search@ while (group < slotTable.i) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === second || (node as? i1.x1_2)?.a === second) {
                                    // A null slot marks a hit on the group's node rather than on
                                    // one of its slots.
                                    location = u1.g_2(null, group)
                                    break@search
                                }
                            }
                            val groups = reader.b
                            val dataStart = i1.e2_2.c(groups, group)
                            val nextGroup = group + 1
                            // A group's slots run from its data start to the next group's start,
                            // read from field 4 of the next 5-int record; the last group ends at
                            // reader.e. For example, starts of 10 and 14 give 4 slots.
                            val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - dataStart
                            for (slot in 0 until slotCount) {
                                val value = reader.h(group, slot)
                                if (value === second || (value as? i1.x1_2)?.a === second) {
                                    location = u1.g_2(slot, group)
                                    break@search
                                }
                            }
                            group = nextGroup
                        }
                    } finally {
                        reader.c()
                    }
                    if (location != null) {
                        val groupIndex = location.a
                        val slotIndex = location.b
                        if (composer.C) {
                            val locationReader = slotTable.d()
                            try {
                                result = mp.a_2.l0(locationReader, groupIndex, slotIndex)
                            } finally {
                                locationReader.c()
                            }
                        }
                        result = vo.o_2.f0(result, composer.I())
                    }
                }
                result
            }
            13 -> up.d2_2.m(Pair(first as ab.g_2, second as rp.d_2))
            15 -> app.feedback.MenuItemAction(first as ButtonData, second as () -> Any?).invoke()
            16 -> {
                val scope = first as CoroutineScope
                val context = second as Context
                // Fire-and-forget on the IO dispatcher; invoke returns before the sound job
                // finishes.
                scope.launch(Dispatchers.IO) { notificationSoundJob(context) }
                Unit
            }
            17 -> {
                (first as a2.n_2).f(4)
                (second as () -> Any?).invoke()
                Unit
            }
            18 -> {
                (second as MutableState<Any?>).value = vo.o_2.v0(first as t1.v_2)
                Unit
            }
            19 -> {
                val adHelper = first as WhaleAdHelper
                val shown = second as MutableState<Boolean>
                // shown becomes true only after show() returns; if show() throws, the state is
                // left unchanged.
                adHelper.show()
                shown.value = true
                Unit
            }
            20 -> {
                // Reports true to the callback first, then runs onDone.
                val callback = first as (Boolean) -> Any?
                val onDone = second as () -> Any?
                callback.invoke(true)
                onDone.invoke()
                Unit
            }
            21 -> {
                // One-shot skip: if the flag is set, this call only clears it. Every later call
                // runs the callback until something sets the flag again.
                val skipNext = first as Ref.BooleanRef
                val callback = second as () -> Any?
                if (skipNext.element) {
                    skipNext.element = false
                } else {
                    callback.invoke()
                }
                Unit
            }
            22 -> {
                val callback = first as (HomeTab) -> Any?
                val focusRequester = second as a2.v_2
                callback.invoke(HomeTab.HOME)
                // Any exception from the focus call is swallowed, so the switch to HomeTab.HOME
                // still stands.
                try {
                    a2.v_2.c(focusRequester)
                } catch (_: Exception) {
                }
                Unit
            }
            23 -> {
                // Runs the focus call before the callback. Unlike kind 22, an exception here
                // propagates and the callback is skipped.
                a2.v_2.c(first as a2.v_2)
                (second as () -> Any?).invoke()
                Unit
            }
            // The trySend result is ignored, so the value is silently dropped when the channel is
            // full or closed.
            24 -> {
                (first as SendChannel<Any?>).trySend(second)
                Unit
            }
            25 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs the block at once on the calling thread up to its first
                // suspension; after that it continues on the scope's dispatcher.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            26 -> {
                val manager = first as z0.q0_2
                val size = ((second as MutableState<*>).value as r3.m_2).a
                // Computes a point packed as two Float bit patterns in one Long, with x in the
                // upper 32 bits and y in the lower 32. Any early return yields null.
                val packed: Long? = run magnifier@{
                    val handle = manager.i() ?: return@magnifier null
                    val handlePosition = handle.a
                    val text = manager.l()
                    if (text == null || text.i.length == 0) return@magnifier null
                    val handleType = manager.q.value as o0.c0_2?
                    val mapped = if (handleType == null) -1 else z0.s0_2.`$SwitchMap$o0$c0_2`[handleType.ordinal]
                    if (mapped == -1) return@magnifier null
                    // Picks which half of m().b gives the offset: mapped 1 or 2 uses the upper 32
                    // bits, mapped 3 the lower 32, and any other value throws.
                    val offset = if (mapped != 1 && mapped != 2) {
                        if (mapped != 3) throw a3.e_2(0)
                        (manager.m().b and 0xffffffffL).toInt()
                    } else {
                        (manager.m().b shr 32).toInt()
                    }
                    val layoutResult = manager.d?.d() ?: return@magnifier null
                    val annotatedText = (manager.d ?: return@magnifier null).a.a ?: return@magnifier null
                    val transformedOffset = du.b_2.n(manager.b.b(offset), 0, annotatedText.i.length)
                    val x = Float.fromBits((layoutResult.d(handlePosition) shr 32).toInt())
                    val textLayout = layoutResult.a
                    val paragraph = textLayout.b
                    val line = paragraph.d(transformedOffset)
                    val lineStart = textLayout.d(line)
                    val lineEnd = textLayout.e(line)
                    // Keeps x within the line's span whichever end is larger: x 120 on a line from
                    // 40 to 100 becomes 100. If size's upper 32 bits hold 100, a gap above 50 then
                    // returns null.
                    val clampedX = du.b_2.m(x, min(lineStart, lineEnd), max(lineStart, lineEnd))
                    // Too far from the line when the size is known
                    if (!r3.m_2.a(size, 0L) && abs(x - clampedX) > (size shr 32).toInt() / 2) return@magnifier null
                    val top = paragraph.f(line)
                    // Midpoint between top and paragraph.b(line): a top of 20 and 60 give 40.
                    val centerY = (paragraph.b(line) - top) / 2 + top
                    (clampedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                }
                // Both coordinates NaN when no position applies
                b2.b_2(packed ?: 9205357640488583168L)
            }
            else -> {
                (first as MutableState<String>).value = second as String
                // The else branch serves every unmatched kind, such as 12, 14 or any negative
                // value, by storing second into first as a String state.
                Unit
            }
        }
    }
}
