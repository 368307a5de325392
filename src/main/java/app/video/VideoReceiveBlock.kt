package app.video

import app.core.Logger2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Receives the videos the finder's pages report, one after another, and hands each to the finder.
 * (Variant 26 of app.background.BackgroundWorker, moved into its own class; the merged class hands it on.)
 */
class VideoReceiveBlock(
    @JvmField val payload: VideoUrlFinder,
    completion: kotlin.coroutines.Continuation<*>?
) : ap.i_2(2, completion), kp.n_2 {

    @JvmField
    var target: Any? = null

    @JvmField
    var resumeIndex: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        VideoReceiveBlock(payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as VideoReceiveBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        val status = zo.a_2.COROUTINE_SUSPENDED
        // Label 1 resumes with a received candidate. It is handled here, and the loop below then
        // waits for the next one.
        when (resumeIndex) {
            0 -> uo.r_2.p(result)
            1 -> {
                val finder = target as VideoUrlFinder
                try {
                    uo.r_2.p(result)
                    finder.onVideoFound(result as VideoFound)
                } catch (e: Exception) {
                    Logger2.e("VideoUrlFinder", "Error receiving videoUrl", e)
                    return uo.e0_2.a
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // The loop only ends when receive or onVideoFound throws. The exception is logged and
            // the block ends with Unit, so no further candidates are received after the first
            // failure.
            while (true) {
                val finder = payload
                val channel = finder.videosFoundChannel
                // The finder is kept in target so that label 1 can handle the candidate after
                // resumption.
                this.target = finder
                this.resumeIndex = 1
                val video = (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(this)
                if (video === status) return status
                finder.onVideoFound(video as VideoFound)
            }
        } catch (e: Exception) {
            Logger2.e("VideoUrlFinder", "Error receiving videoUrl", e)
        }
        return uo.e0_2.a
    }
}
