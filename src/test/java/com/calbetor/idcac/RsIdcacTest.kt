package com.calbetor.idcac

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RsIdcacTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun answer(call: (JNICallback) -> Unit): String {
        var result = ""
        call(object : JNICallback {
            override fun onSuccess(msg: String) { result = msg }
            override fun onError(msg: String) = throw AssertionError(msg)
        })
        return result
    }

    @Test
    fun rulesFromTheZipHideBannersAndBlockConsentScripts() {
        // The host's part: the installed app's native libraries are where the build put them.
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        LibLoader.appContext = context
        val zip = File(tmp.root, "rules.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("cookies.txt"))
            it.write("example.com##.cookie-banner\n||consent.example.net^\n".toByteArray())
        }
        val idcac = RsIdcac()
        val deadline = System.currentTimeMillis() + 10_000
        while (!RsIdcac.initialized && System.currentTimeMillis() < deadline) Thread.sleep(10)

        idcac.initSync(zip)

        assertTrue(answer { idcac.getPageCss("https://www.example.com/news", it) }.contains(".cookie-banner"))
        assertEquals("true", answer { idcac.shouldBlock("https://example.com/", "https://consent.example.net/cmp.js", it) })
        assertEquals("false", answer { idcac.shouldBlock("https://example.com/", "https://example.com/app.js", it) })
    }
}
