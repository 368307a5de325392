package app.cache

import android.content.Context
import com.common.components.vpn.TunnelServer

/** Deletes the tunnel's data directory with all it holds; nothing without a context. */
fun deleteTunnelDirBody(server: TunnelServer, context: Context?) {
    if (context != null) server.getTunnelDir(context).deleteRecursively()
}
