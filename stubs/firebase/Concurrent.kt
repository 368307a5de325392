// Stand-in for Firebase's shared executors (com.google.firebase.concurrent): background (a),
// blocking (c) and lite (b) executors, and the main-thread executor.
package com.google.firebase.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import com.google.firebase.inject.Provider

object ExecutorsRegistrar {
    @JvmField val a = lazyExecutor(4)
    @JvmField val b = lazyExecutor(Runtime.getRuntime().availableProcessors())
    @JvmField val c = lazyExecutor(Int.MAX_VALUE)

    private fun lazyExecutor(threads: Int): Provider<Executor> {
        val executor by lazy { if (threads == Int.MAX_VALUE) Executors.newCachedThreadPool() else Executors.newFixedThreadPool(threads) }
        return Provider { executor }
    }
}

enum class UiExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
