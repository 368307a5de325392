/*
 * Runs a no-argument action that picks one of six behaviours by variant, keeping its inputs in
 * five untyped slots that each branch casts to the types it needs. Variants 0 to 4 pass the slots
 * on to other actions or functions, and any other variant selects a history entry inline. The
 * secondary constructors reorder their arguments, so what each slot holds depends on which
 * constructor built the instance.
 */
package app.browser

import android.content.Context
import app.adblock.AutoWhitelistChecker
import app.compose2.HistoryViewModel
import app.core2.SuspendTaskContinuation
import app.db.entity.HistoryEntry
import app.dispatch.ModelState
import app.dispatch.ModelStateImpl
import app.main.ZeusAppViewModel
import app.video.repository.VideosRepository
import app.webview2.WebTab
import com.mivodex.zeus.R
import fs.c0_2
import i1.a1
import i1.g1_2
import i1.p2_2
import kp.a_2
import kp.k_2
import ms.d_2

class WhaleLoadAction(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val variant: Int) : a_2 {

    /**
     * Fixes variant 2 and stores firstChecked in the second slot and context in the third,
     * matching the casts in branch 2.
     */
    constructor(repository: VideosRepository, context: Context, firstChecked: a1<Boolean>, secondChecked: a1<Boolean>, onComplete: k_2) :
        this(repository, firstChecked, context, secondChecked, onComplete, 2)

    /**
     * Moves context into the third slot after the second value. Any slot holding the wrong type
     * fails only at invoke, with a ClassCastException.
     */
    constructor(first: Any?, second: a1<*>, fourth: Any?, fifth: Any?, context: Context, variant: Int) :
        this(first, second, context, fourth, fifth, variant)

    override fun invoke(): Any? {
        when(variant){
            2 -> return app.ui6.DeleteVideosAction(first as VideosRepository, third as Context, second as a1<Boolean>, fourth as a1<Boolean>, fifth as k_2).invoke()
            3 -> return app.main.ExitBackHandler(first, second, third, fourth, fifth).invoke()
            // The privacy sheet's domain switch, moved to app.browser2.togglePrivacyProtection.
            4 -> app.browser2.togglePrivacyProtection(first as a1<Boolean>, second as a1<Boolean>, fourth as ZeusAppViewModel, fifth as p2_2<String?>, third as Context)
            // Unlike branches 0, 2 and 3, this branch and branch 4 discard their results, so
            // invoke returns Unit.
            1 -> app.settings.AppLockClickAction(first as AutoWhitelistChecker, second as a1<Boolean>, third as p2_2<Boolean>, fourth as a1<Boolean>, fifth as a1<Boolean>).invoke()
            0 -> return BrowserBackAction(first as BrowserState, second as WebTab, third as Context, fourth as g1_2, fifth as a_2).invoke()
            else-> {
                val modelState = first as ModelState
                val selectionActive = second as a1<Boolean>
                val history = third as HistoryViewModel
                val entry = fourth as HistoryEntry
                val onDone = fifth as a_2
                // This cast throws if the state is any other ModelState implementation.
                val stateImpl = modelState as ModelStateImpl
                // Falls back to type 5 when type 6 is not performed
                if (!stateImpl.perform(0x6)) {
                    stateImpl.perform(0x5)
                }
                // The selection flag is set before the mapped entry joins selectedItems.
                selectionActive.value = true
                history.selectedItems.add(history.mapper.invoke(entry))

                c0_2.C(history.scope, d_2.f, null, SuspendTaskContinuation(history, entry, null, 16), 2)

                onDone.invoke()
            }
        }
        return Unit
    }
}
