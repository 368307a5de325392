/*
 * Runs one of several zero-argument jobs against a single captured target, chosen by which at
 * construction; the result is whatever the chosen body yields, often Unit. Most branches cast
 * target and delegate to a helper or member, so a target of the wrong type throws
 * ClassCastException. The longer bodies keep ordering rules. Branch 1 checks the shutdown state
 * under a lock and resumes outside it. Branches 14 and 15 run their database calls between c() and
 * h(), with h() in a finally block, and call ja.h_2.b afterwards.
 */
package app.browser.ui3

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.work.impl.WorkDatabase
import app.compose.lambdas.a1
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.screens.browser.plugins.FullscreenHelperPlugin
import f9.g0_2
import f9.w_2
import fs.c0_2
import i1.t1_2
import i1.v1_2
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.network.sockets.NIOSocketImpl
import io.ktor.server.application.ApplicationCall
import io.ktor.server.http.content.PreCompressedResponse
import io.ktor.server.netty.NettyApplicationRequest
import io.ktor.server.netty.http1.NettyConnectionPoint
import io.ktor.server.netty.http2.NettyHttp2ApplicationRequest
import io.ktor.server.plugins.OriginConnectionPointKt
import io.ktor.server.request.RequestCookies
import io.ktor.server.routing.RoutingPipelineCall
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import app.callbacks.i1_2
import app.callbacks.p0_2
import app.ui9.t_2

/**
 * Zero-argument callback; [which] selects the body and [target] is the captured value it works on.
 */
class TaskRunner(
    val which: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (which) {
            0 -> {
                (target as gl.a_2).u()
                Unit
            }
            1 -> {
                val recomposer = target as v1_2
                // The awaiter is taken and the state checked while holding recomposer.b, so no
                // other holder of that lock can change either in between.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.B()
                    // Any state ordered at or below ShuttingDown throws before a continuation is
                    // resumed.
                    if ((recomposer.t.value as t1_2) <= t1_2.ShuttingDown) {
                        throw c0_2.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                    }
                    awaiter
                }
                // Resumption happens after the lock is released, so code the continuation runs
                // does not execute under recomposer.b; a null awaiter means nothing is resumed.
                if (continuation != null) {
                    (continuation as fs.k_2<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            // Branches 2 to 13 return whatever the named helper returns for the cast target.
            2 -> OkHttpEngineKt.c(target as OutgoingContent)
            3 -> CIOHeaders.b(target as CIOHeaders)
            4 -> NIOSocketImpl.i(target as NIOSocketImpl)
            5 -> PreCompressedResponse.b(target as PreCompressedResponse)
            6 -> NettyApplicationRequest.b(target as NettyApplicationRequest)
            7 -> NettyConnectionPoint.a(target as NettyConnectionPoint)
            8 -> NettyHttp2ApplicationRequest.c(target as NettyHttp2ApplicationRequest)
            9 -> OriginConnectionPointKt.a(target as ApplicationCall)
            10 -> RequestCookies.b(target as RequestCookies)
            11 -> RoutingPipelineCall.a(target as RoutingPipelineCall)
            12 -> FileChannelsKt.a(target as File)
            13 -> FileChannelsKt.b(target as t_2)
            14 -> {
                val continuation = target as ja.m_2
                val manager = continuation.g
                val database: WorkDatabase = manager.i
                // visited starts as the continuation's i entries; if any of them is in the set
                // returned by Q, the loop stops and the continuation is rejected. Example: i =
                // {"A"} with "A" among the prerequisites throws.
                val visited = HashSet<String>()
                visited.addAll(continuation.i)
                val prerequisites = ja.m_2.Q(continuation)
                var hasCycles = false
                val iterator = visited.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached only when no entry matched, so visited ends empty.
                        visited.removeAll(continuation.i)
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val configuration = manager.h
                // c() is called first; v() runs only when both f and a return, and h() runs in
                // finally, also when either of them throws.
                database.c()
                val needsScheduling = try {
                    sb.a_2.f(database, configuration, continuation)
                    val scheduled = sa.a_2.a(continuation)
                    database.v()
                    scheduled
                } finally {
                    database.h()
                }
                // ja.h_2.b runs only when a returned true, and only after h() has closed the block
                // above.
                if (needsScheduling) {
                    ja.h_2.b(configuration, database, manager.k)
                }
                Unit
            }
            15 -> {
                val manager = target as ja.p_2
                val database: WorkDatabase = manager.i
                val sdkInt = Build.VERSION.SDK_INT
                val context: Context = manager.g
                // On API 34 and later, ma.a_2.b(context).cancelAll() runs before the JobScheduler
                // pass.
                if (sdkInt >= 34) {
                    ma.a_2.b(context).cancelAll()
                }
                // "jobscheduler" is the JOB_SCHEDULER_SERVICE name; a null result is passed on to
                // ma.c_2 as it is.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = ma.c_2.f(context, jobScheduler)
                // A null or empty list skips the loop; otherwise each job is handed to ma.c_2.c by
                // its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as ArrayList<JobInfo>) {
                        ma.c_2.c(jobScheduler, info.id)
                    }
                }
                val workSpecDao = database.C()
                val roomDatabase: w_2 = workSpecDao.a_3
                roomDatabase.b()
                val statementHolder: g0_2 = workSpecDao.l_2
                // The statement is acquired before the inner block and handed back through e in
                // the outer finally, whether or not execution throws.
                val statement = statementHolder.a()
                try {
                    roomDatabase.c()
                    try {
                        statement.b()
                        roomDatabase.v()
                    } finally {
                        roomDatabase.h()
                    }
                } finally {
                    statementHolder.e(statement)
                }
                // Called unconditionally here, unlike in branch 14.
                ja.h_2.b(manager.h, database, manager.k)
                Unit
            }
            16 -> {
                val status = (target as og.g_2).status
                // Returns a Boolean that is true only when status equals og.i_2.a.
                status == og.i_2.a
            }
            // Branches 17 and 22 return the target itself after the cast.
            17 -> target as b2.c_2
            18 -> {
                val owner = target as l9.d_2
                owner.i().a(l9.a_2(owner, 0))
                Unit
            }
            19 -> {
                val node = target as m0.b_2
                // Passes the negation of u0 to v0; for example, v0 gets false when u0 is true.
                node.v0.invoke(!node.u0)
                Unit
            }
            20 -> {
                val activity: Activity = target as MainActivity
                // Finishes the activity and returns Unit straight after the call.
                activity.finish()
                Unit
            }
            21 -> da.d_2(2, target as ng.a_2)
            22 -> target as f3.g_2
            23 -> i1_2(target as a1, 0.0f)
            24 -> (target as p0_2).d()
            25 -> {
                val packed = (target as r3.l).b()
                r3.k_2(packed)
            }
            26 -> {
                val entry = (target as o8.j_2).Q
                // Two preconditions come before the lookup: the entry's i flag must be set, and
                // its lifecycle state must not be DESTROYED. Either failure throws
                // IllegalStateException with the message below.
                if (!entry.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entry.j.d == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                (aj.c0_2.b(entry.a, entry.m.value as androidx.lifecycle.a1, 4).a(r8.b_2::class) as r8.b_2).b
            }
            27 -> {
                val node = (target as oc.l).i
                t1.q_2.g(node).c
            }
            // Returns whatever lazyInit returns.
            28 -> FullscreenHelperPlugin.lazyInit(target as FullscreenHelperPlugin)
            else -> {
                val holder = target as p3.b_2
                // size.value is read three times. The branch returns null when it equals the
                // packed constant or when b2.e_2.e returns true for it; otherwise holder.f.b gets
                // the packed value.
                val size = holder.z
                // 9205357640488583168L packs NaN into both halves, i.e. an unspecified size
                if ((size.value as b2.e_2).a == 9205357640488583168L || b2.e_2.e((size.value as b2.e_2).a)) {
                    null
                } else {
                    holder.f.b((size.value as b2.e_2).a)
                }
            }
        }
    }
}
