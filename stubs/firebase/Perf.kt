// Stand-in for Firebase Performance (com.google.firebase.perf): nothing is measured or sent.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()
        @JvmStatic fun getInstance() = instance
    }
}
