// Stand-in for the analytics-connector event handler type of Firebase (obfuscated zk.a_2).
package zk

import android.os.Bundle

interface a_2 {
    fun u(bundle: Bundle)
}
