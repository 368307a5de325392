// Stand-in for the remote-config component under the name the app gives it
// (remoteconfig.ConfigComponent): refreshing fetches and activates the remote config (rm.g_2.refresh).
package remoteconfig

class ConfigComponent(private val configs: qm.j_2) {
    fun refresh() {
        configs.a("firebase").f.refresh()
    }
}
