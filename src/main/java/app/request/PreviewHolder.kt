package app.request

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A file a phone is sending to the TV: what the upload request announced, and how far it is
 * ([status], [receivedBytes]). Ids are unique in the process.
 */
class PreviewHolder(
    val fileName: String,
    val totalBytes: Long,
    val sourceIP: String?,
) {
    val id: Int = nextId.incrementAndGet()
    val status = MutableStateFlow(UploadState.Pending)
    val receivedBytes = MutableStateFlow(0L)

    private companion object {
        val nextId = AtomicInteger()
    }
}
