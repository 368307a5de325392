package media.rtsp

import android.content.Context
import app.relay.RemoteServerHost
import appstate.AppDependencies
import appstate.AssetsConfig

/**
 * The remote-control server's pages (search, send to TV), read from the app's assets.
 * (The page-source role of the merged media.rtsp.RtspSessionHandler, moved into its own class.)
 */
class RemotePageSource(
  @JvmField var first: Any?,
  @JvmField var second: Any?,
) : RemoteServerHost.PageSource {

  override fun loadSearchPage(): String {
    val d: AssetsConfig = (first as AppDependencies).state
    return (second as Context).assets.open("html/search.html").bufferedReader().use {
      it.readText()
    }
  }

  override fun loadSendToTvPage(): String {
    val d: AssetsConfig = (first as AppDependencies).state
    return (second as Context).assets.open("html/send_to_tv.html").bufferedReader().use {
      it.readText()
    }
  }
}
