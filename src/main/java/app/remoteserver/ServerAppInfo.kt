package app.remoteserver

import useragent.UserAgentConfig

/**
 * What the remote-control server tells a phone about the app (its /info answer): kind 1 the app's
 * version code, any other kind the app's id. (Kinds 1 and 2 of the merged app.service.ServiceFactory,
 * moved into their own class; the merged class hands them on.)
 */
class ServerAppInfo(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> UserAgentConfig.versionCode
        else -> UserAgentConfig.packageName
    }
}
