package com.mivodex.zeus

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J01: the application starts (App.onCreate runs under the host) and is the process's App. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
    }
}
