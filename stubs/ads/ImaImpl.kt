// Stand-in for classes of the IMA SDK's implementation (com.google.ads.interactivemedia.v3.impl):
// the ads manager, its messages, events and settings; no ads manager is ever made (no ad is loaded).
package com.google.ads.interactivemedia.v3.impl

/** An ad event of type [a]. */
class v0_2(@JvmField val a: qg.e_2)

/** An ad-error event carrying the error [a]. */
class u0_2(@JvmField val a: Exception) : qg.AdError

/** The SDK settings. */
class y_2

class JavaScriptMessage {
    enum class MsgType { discardAdBreak, pause, resume, skip }
}

/** The ads manager: sends player messages to the ad. */
class t_2 {
    fun d(type: JavaScriptMessage.MsgType) {}

    fun sendMessage(type: JavaScriptMessage.MsgType) = d(type)
}
