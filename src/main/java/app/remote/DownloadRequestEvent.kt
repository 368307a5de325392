/*
 * Marks a download request from the remote and carries no fields.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

class DownloadRequestEvent : RemoteEvent()
