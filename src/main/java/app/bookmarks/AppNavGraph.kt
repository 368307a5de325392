/*
 * Picks one of five behaviours by classId, and each reads the same five untyped fields through the
 * casts that its branch needs. The two secondary constructors fix classId to 1 and 3, so classId
 * 0, 2 and any other value come only through the primary constructor. Branch 0 hands everything to
 * FolderGraphBuilder and returns its result. Branch 1 registers a ComposableRoute and an
 * EditRouteContent, both built from the same view model, callbacks and navController. Branch 2
 * returns a PlayerDisposableResult. Branches 3 and the rest work on the argument and return the
 * shared unit value.
 */
package app.bookmarks

import actions.EditRouteContent
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.internal.play_billing.o1_2
import i1.a1
import app.core.Logger2
import app.callbacks.p0_2
import app.coroutines2.q1_2
import video.PlayerDisposableResult
import video.PlayerLifecycleObserver
import video.VideoPlayerController
import app.main.ZeusAppViewModel
import z0.q0_2

/**
 * Shared one-argument callback: builds the folder graph (classId 0) and the home graph (1),
 * registers the video player's lifecycle observer (2), handles a tap in a text field (3)
 * and otherwise hands a back stack entry to the navigator.
 */
class AppNavGraph(
    val classId: Int,
    val content: Any?,
    val onRandomAction: Any?,
    val onEdit: Any?,
    val onAction: Any?,
    val featureFlagManager: Boolean
) : kp.k_2 {

    /**
     * Fixes classId to 1. The value typed o8.b0_2 goes into onRandomAction, and branch 1 reads it
     * back as navController.
     */
    constructor(
        content: ZeusAppViewModel,
        onEdit: kp.k_2,
        onAction: kp.k_2,
        onRandomAction: o8.b0_2,
        featureFlagManager: Boolean
    ) : this(1, content, onRandomAction, onEdit, onAction, featureFlagManager)

    /**
     * Fixes classId to 3. Here content holds the text state, onEdit holds the selection manager
     * and onAction holds the offset mapping that branch 3 casts back.
     */
    constructor(
        content: p0_2,
        onRandomAction: a2.v_2,
        featureFlagManager: Boolean,
        onEdit: q0_2,
        onAction: k3.s_2
    ) : this(3, content, onRandomAction, onEdit, onAction, featureFlagManager)

    /**
     * Each cast is unchecked against classId, so a field of the wrong type for the chosen branch
     * throws ClassCastException here, at the call, not at construction.
     */
    override fun invoke(argument: Any?): Any? {
        val flag = featureFlagManager
        val unit = uo.e0_2.a
        when (classId) {
            0 -> return FolderGraphBuilder(content as ZeusAppViewModel, onRandomAction as o8.b0_2, onEdit as kp.k_2, onAction as a1<*>, featureFlagManager).invoke(argument)
            1 -> {
                val viewModel = content as ZeusAppViewModel
                val onOpen = onEdit as kp.k_2
                val onSelect = onAction as kp.k_2
                val navController = onRandomAction as o8.b0_2
                val builder = argument as o8.z_2
                val homeRoute = ComposableRoute(viewModel, onOpen, onSelect, navController, featureFlagManager)
                // Home is registered first and edit second. Both destinations share the same
                // viewModel, onOpen and navController instances.
                o1_2.n(builder, "home", null, q1.b_2(homeRoute, true, -1973182659), 254)
                val editRoute = EditRouteContent(viewModel, onOpen, navController, 2)
                o1_2.n(builder, "edit", null, q1.b_2(editRoute, true, 2068586278), 254)
                return unit
            }
            2 -> {
                val lifecycleOwner = content as androidx.lifecycle.LifecycleOwner
                val playerController = onRandomAction as VideoPlayerController
                val player = onEdit as ExoPlayer
                val playerState = onAction as a1<*>
                val observer = PlayerLifecycleObserver(playerController, player, flag)
                Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: add observer to lifecycleOwner", null)
                lifecycleOwner.i().a(observer)
                // The returned object bundles the player, its state holder, the lifecycle owner
                // and the observer that was just added. Whoever disposes of it therefore holds the
                // exact observer instance.
                return PlayerDisposableResult(player, playerState, lifecycleOwner, observer)
            }
            3 -> {
                val textState = content as p0_2
                val focusRequester = onRandomAction as a2.v_2
                val selectionManager = onEdit as q0_2
                val offsetMapping = onAction as k3.s_2
                val tapOffset = argument as b2.b_2
                // When b() is false, the focus requester is passed to a2.v_2.c. When it is true,
                // b() is called on the keyboard controller in c, and nothing happens if that
                // controller is null.
                if (!textState.b()) {
                    a2.v_2.c(focusRequester)
                } else {
                    val keyboardController = textState.c
                    if (keyboardController != null) {
                        (keyboardController as q1_2).b()
                    }
                }
                // b() is read again after the focus step. Cursor placement also needs the feature
                // flag, and in the Selection state the tap goes to selectionManager.g instead.
                if (textState.b() && flag) {
                    if (textState.a() != o0.d0.Selection) {
                        val layoutResult = textState.d()
                        if (layoutResult != null) {
                            val position = tapOffset.a
                            val editProcessor = textState.d
                            val onValueChange = textState.v
                            // Moves the cursor to the tapped character.
                            val cursor = offsetMapping.a(layoutResult.b(position, true))
                            // The new value is a copy of the editor's current value whose range
                            // comes from f3.d0.b with cursor at both ends. For example, a tap
                            // mapped to offset 7 gives 7 and 7.
                            onValueChange.invoke(k3.y_2.a(editProcessor.i as k3.y_2, null, f3.d0.b(cursor, cursor), 5))
                            // The state switches to Cursor only for non-empty text. With empty
                            // text the value is still sent through onValueChange, but k keeps its
                            // old value.
                            if (textState.a.a.i.length > 0) {
                                textState.k.value = o0.d0.Cursor
                            }
                        }
                    } else {
                        selectionManager.g(tapOffset)
                    }
                }
                return unit
            }
            else -> {
                val firstFlag = content as kotlin.jvm.internal.y_2
                val secondFlag = onRandomAction as kotlin.jvm.internal.y_2
                val navigator = onEdit as r8.e_2
                val entries = onAction as vo.l<*>
                val entry = argument as o8.j_2
                // Both flags are set before the navigator call, so they stay true even if o
                // throws.
                firstFlag.f = true
                secondFlag.f = true
                navigator.o(entry, flag, entries)
                return unit
            }
        }
    }
}
