package com.mivodex.zeus

import backend.BackendServer
import java.net.ServerSocket
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The tests' run listener (pom.xml): for the whole run, the app's server addresses (the settings
 * BackendServer sets) point at a closed port of this machine, so a test that starts no backend
 * calls none of the servers the code names; a test's own backend points them at itself meanwhile.
 */
class LocalServers : RunListener() {
    override fun testRunStarted(description: Description?) {
        val closed = ServerSocket(0).use { it.localPort }
        BackendServer.HOSTS.forEach { System.setProperty("server.$it", "http://127.0.0.1:$closed") }
    }
}
