package app.flow

/** A suspending call ConfigLoader kind 0 runs; its result is the loader's result. */
fun interface SuspendedCall {
    suspend fun invoke(): Any?
}
