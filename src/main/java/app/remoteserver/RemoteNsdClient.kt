package app.remoteserver

import okhttp3.OkHttpClient

/**
 * The remote-NSD registry the server announces itself to (POST [baseUrl]/services with its
 * ServiceInfo), so a phone off the local network can find the TV.
 */
class RemoteNsdClient(val baseUrl: String) {
    val client = OkHttpClient()
}
