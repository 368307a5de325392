/*
 * Carries a key/value command as a RemoteEvent and can derive an acknowledgement event from it.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

internal class RawCommand(
  val key: String,
  val value: String,
) : RemoteEvent() {
  // Acknowledgement event carrying this command's key
  fun toCommandAck(): RawCommandEvent {
    // Only the key is forwarded, tagged with the fixed raw_command_ack string, and the value is
    // dropped, so commands that share a key yield acks built from the same arguments.
    return RawCommandEvent(
      "raw_command_ack",
      this.key
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RawCommand) return false

    if (key != other.key) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    return "RawCommand(key=$key, value=$value)"
  }
}
