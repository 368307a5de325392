package app.async

import android.content.Context
import apk.install.ApkInstallUtils
import java.io.File

/**
 * Installs a list of split APK files.
 * (Body of the merged app.async.SuspendTask, kind 13, moved into its own class.)
 */
class SplitApkInstallTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val files = arg1 as List<File>
        val context = arg2 as Context
        val signature = arg3 as File
        ApkInstallUtils.installSplitApks(context, files, signature)
        return Unit
    }
}
