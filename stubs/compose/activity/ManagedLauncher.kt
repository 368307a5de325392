// Stand-in for activity-compose's ManagedActivityResultLauncher under the restorer's name
// app.launch.o_2: a launcher (sb.a_2) that hands each call to the launcher registered with the
// activity's result registry.
@file:Suppress("ClassName")
package app.launch

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

open class o_2(private val launcher: ActivityResultLauncher<Any?>) : sb.a_2() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) = launcher.launch(input, options)
    override fun unregister() = launcher.unregister()
    override val contract: ActivityResultContract<Any?, *> get() = launcher.contract
}
