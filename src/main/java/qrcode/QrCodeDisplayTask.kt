package qrcode

/**
 * Shows a built QR code: puts the image into the state the screen reads (run on the main
 * dispatcher by the remote's QR code block, app.background.RemoteQrCodeBlock).
 */
class QrCodeDisplayTask(
    private val state: i1.a1<Any?>,
    private val image: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : ap.i_2(2, completion), kp.n_2 {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        QrCodeDisplayTask(state, image, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<*>) as QrCodeDisplayTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        state.value = image
        return Unit
    }
}
