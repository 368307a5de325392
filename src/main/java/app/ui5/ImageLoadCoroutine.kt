/*
 * Implements three suspend lambdas in one class, selected by kind, which each secondary
 * constructor fixes: 0 for an animatable and callback, 1 for an interaction state, 2 for a loaded
 * page bitmap. Callers hold an instance as a Function2; invoke builds a fresh copy through create
 * with the real completion and starts it by calling invokeSuspend with a Unit result. For kinds 0
 * and 1, label is the resume step (0 at start, 1 after a suspension point), while kind 2 keeps the
 * request id in label and never suspends.
 */
package app.ui5

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import binding.ProgressLayoutBinding
import cache.BitmapPool
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import viewer.ImagePageHolder

// Three merged coroutine bodies: animate an Animatable then run a callback, emit the end of a
// pending interaction, or show a loaded bitmap (recycling it when the result is stale).
class ImageLoadCoroutine private constructor(
    val kind: Int,
    var primary: Any?,
    val flag: Boolean,
    val secondary: Any?,
    val tertiary: Any?,
    var label: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : ap.i_2(2, completion), Function2<Any?, Any?, Any?> {

    constructor(state: i1.a1<Any?>, release: Boolean, interactionSource: e0.k_2?, completion: kotlin.coroutines.Continuation<*>?) :
        this(1, null, release, state, interactionSource, 0, completion)

    constructor(animatable: y.c_2, visible: Boolean, spec: y.d1, onFinished: Function0<*>, completion: kotlin.coroutines.Continuation<*>?) :
        this(0, animatable, visible, spec, onFinished, 0, completion)

    /**
     * Here the page goes into primary and requestId into label, so for kind 2 these fields mean
     * something other than in kinds 0 and 1.
     */
    constructor(loaded: Boolean, requestId: Int, page: ImagePageHolder, bitmap: Bitmap?, fallback: Bitmap?, completion: kotlin.coroutines.Continuation<*>?) :
        this(2, page, loaded, bitmap, fallback, requestId, completion)

    /**
     * Copies the captured fields into a new instance bound to the given completion; value is
     * ignored, and label starts at 0 except for kind 2, where it carries the request id.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (kind) {
        0 -> {
            val animatable = primary as y.c_2
            val spec = secondary as y.d1
            val onFinished = tertiary as Function0<*>
            ImageLoadCoroutine(animatable, flag, spec, onFinished, completion)
        }
        1 -> {
            val state = secondary as i1.a1<Any?>
            val interactionSource = tertiary as e0.k_2?
            ImageLoadCoroutine(state, flag, interactionSource, completion)
        }
        else -> {
            val requestId = label
            val page = primary as ImagePageHolder
            val bitmap = secondary as Bitmap?
            val fallback = tertiary as Bitmap?
            ImageLoadCoroutine(flag, requestId, page, bitmap, fallback, completion)
        }
    }

    override operator fun invoke(scope: Any?, continuation: Any?): Any? {
        val completion = continuation as kotlin.coroutines.Continuation<*>
        return when (kind) {
            0 -> (create(scope, completion) as ImageLoadCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as ImageLoadCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                val coroutine = create(scope, completion) as ImageLoadCoroutine
                coroutine.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    uo.r_2.p(result)
                } else {
                    uo.r_2.p(result)
                    val animatable = primary as y.c_2
                    // Animates toward 1 when flag is true and toward 0 otherwise.
                    val target = if (flag) 1.0f else 0.0f
                    val spec = secondary as y.d1
                    // label must be 1 before the call: if it suspends, the resumed body enters
                    // with step 1, skips this block and goes straight to the callback.
                    label = 1
                    if (y.c_2.b(animatable, target, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (tertiary as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                var state = secondary as i1.a1<Any?>
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the state comes back from primary, where it was saved before
                    // suspending.
                    state = primary as i1.a1<Any?>
                    uo.r_2.p(result)
                } else {
                    uo.r_2.p(result)
                    // With no pending interaction the body returns at once and leaves state
                    // unchanged.
                    val interaction = state.value as e0.m_2? ?: return Unit
                    val interactionSource = tertiary as e0.k_2?
                    val event: e0.j_2 = if (flag) e0.n_2(interaction) else e0.l(interaction)
                    if (interactionSource != null) {
                        primary = state
                        label = 1
                        if (interactionSource.a(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // State is cleared whether the event was sent without suspending, sent after a
                // resume, or skipped because interactionSource was null.
                state.value = null
                return Unit
            }
            else -> {
                val fallback = tertiary as Bitmap?
                val page = primary as ImagePageHolder
                val binding = page.binding
                uo.r_2.p(result)
                // Only the latest request may fill the view, and only once.
                if (flag && label == page.requestId && !page.imageShown) {
                    val view = binding.imageView as ImageView
                    val bitmap = secondary as Bitmap?
                    view.setImageBitmap(bitmap ?: fallback)
                    page.imageShown = true
                    ImagePageHolder.onImageDisplayed(page, binding.imageView as ImageView)
                    ((binding.progressLayout as ProgressLayoutBinding).progressBar as ProgressBar).visibility = View.GONE
                } else {
                    // For example, with label 3 and page.requestId 4, with flag false, or with
                    // imageShown already true, the bitmap goes to BitmapPool.release instead of
                    // the view.
                    BitmapPool.release(secondary as Bitmap?)
                }
                return Unit
            }
        }
    }
}
