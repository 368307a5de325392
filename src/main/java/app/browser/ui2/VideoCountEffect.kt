package app.browser.ui2

import app.webview2.WebTab
import com.common.components.browser.plugins.VideoFinderPlugin
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the videos button's count at the number of videos the tab's video finder has found, for as
 * long as the effect runs. Run with (scope, continuation) as a coroutine block.
 * (Variant 2 of app.background.BackgroundWorker, moved into its own class; the merged class hands it
 * on.)
 */
class VideoCountEffect(
    @JvmField var target: Any?,
    @JvmField val payload: Any?,
    completion: kotlin.coroutines.Continuation<*>?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        VideoCountEffect(target, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as VideoCountEffect).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        var status: Any = zo.a_2.COROUTINE_SUSPENDED
        when (resumeIndex) {
            0 -> uo.r_2.p(result)
            1 -> {
                // Collecting a state flow never completes normally, so a resumption here can only
                // carry its failure, which uo.r_2.p throws.
                uo.r_2.p(result)
                throw IllegalStateException("collect of a state flow returned")
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val plugin = (target as WebTab).findListener(VideoFinderPlugin::class) as VideoFinderPlugin?
        val videoUrls = plugin?.videoUrlFinder?.videosState
        if (videoUrls != null) {
            this.resumeIndex = 1
            // The collect result is discarded and COROUTINE_SUSPENDED is returned, so with
            // a finder present this block only ends by resumption at label 1, which always
            // throws. Without the plugin or its finder it ends at once with Unit.
            val count = payload as i1.f1_2
            // Each emitted list of found videos sets the count to its size.
            val collector = FlowCollector<Any?> { videos -> count.h((videos as List<*>).size) }
            (suspend { videoUrls.collect(collector) }).startCoroutineUninterceptedOrReturn(this)
        } else {
            status = uo.e0_2.a
        }
        return status
    }
}
