package network

import androidx.annotation.Keep

/** The tracking server's answer to a batch of events or a feedback: whether it took them. */
@Keep
data class SendResult(val success: Boolean)
