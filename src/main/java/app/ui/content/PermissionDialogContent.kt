package app.ui.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import app.dispatch4.PermissionDenyAction
import app.ui2.PermissionGrantAction
import app.webview2.WebTab
import android.webkit.PermissionRequest
import buttons.DialogButtons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import androidx.compose.material.icons.filled.Mic
import glyphs.PermissionIcon
import node.NodeSetters
import runtime.ComposeSupport
import runtime.Composer
import ui.Modifier2

/**
 * The page's permission request: its origin, one row a requested resource, reject and grant buttons.
 * (Kind 10 of the R8-merged app.ui.content.ComposeContentLambda, moved into its own class; the hub
 * hands it on.)
 */
class PermissionDialogContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = i1.m_2.a
        val request = first as PermissionRequest
        val controller = second as WebTab
        val permissionStore = third as og.a_2
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val columnKeySource = composer.compoundKeyHash
            val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
            val columnLocals = composer.currentLocals()
            val base = Modifier2.instance
            val columnModifier = v1.a_2.c(composer, base)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, columnPolicy, NodeSetters.measurePolicy)
            ComposeSupport.update(composer, columnLocals, NodeSetters.locals)
            val setKeyHash = NodeSetters.keyHash
            if (composer.inserting || composer.rememberedState() != columnHash) {
                wk.j_2.m(columnHash, composer, columnHash, setKeyHash)
            }
            ComposeSupport.update(composer, columnModifier, NodeSetters.modifier)
            aa.e3_2.b(
                u3_2.S(R.string.permission_requested, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                0, 0, null, composer.consume(aa.g3_2.a).g,
                composer, 0, 0, 65534
            )
            val gap = 12f
            val originModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 10f, 0f, gap, 5)
            val origin = request.origin.toString()
            aa.e3_2.b(
                origin, originModifier, composer.consume(aa.e0_2.a).m(), 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                null, composer, 432, 3120, 120824
            )
            composer.startReplaceGroup(875814745)
            val resources = request.resources
            for (resource in resources) {
                var label = resource
                val rowModifier = androidx.compose.foundation.layout.a_2.n(base, 0f, 8f, 1)
                val middle = v1.c_2.T
                val rowPolicy = g0.e1_2.a(g0.i_2.a, middle, composer, 48)
                val rowKeySource = composer.compoundKeyHash
                val rowHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
                val rowLocals = composer.currentLocals()
                val rowNodeModifier = v1.a_2.c(composer, rowModifier)
                val rowFactory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.update(composer, rowPolicy, NodeSetters.measurePolicy)
                ComposeSupport.update(composer, rowLocals, NodeSetters.locals)
                val rowSetKeyHash = NodeSetters.keyHash
                if (composer.inserting || composer.rememberedState() != rowHash) {
                    wk.j_2.m(rowHash, composer, rowHash, rowSetKeyHash)
                }
                ComposeSupport.update(composer, rowNodeModifier, NodeSetters.modifier)
                aa.n0_2.b(
                    if (resource == "android.webkit.resource.AUDIO_CAPTURE") Icons.Filled.Mic
                    else PermissionIcon.vector(),
                    null, androidx.compose.foundation.layout.d_2.h(base, 16f), 0L, composer, 432, 8
                )
                g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(base, gap))
                if (label == "android.webkit.resource.AUDIO_CAPTURE") {
                    label = p4.d_2.z(
                        composer, -263461852, R.string.permission_use_your_microphone, composer, false
                    )
                } else {
                    composer.startReplaceGroup(-263458834)
                    composer.end(false)
                }
                aa.e3_2.b(
                    label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.end(true)
            }
            composer.end(false)
            val buttonsModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 16f, 0f, 0f, 13)
            val buttonsPolicy = g0.e1_2.a(g0.i_2.a, v1.c_2.T5, composer, 0)
            val buttonsKeySource = composer.compoundKeyHash
            val buttonsHash = (buttonsKeySource xor (buttonsKeySource ushr 32)).toInt()
            val buttonsLocals = composer.currentLocals()
            val buttonsNodeModifier = v1.a_2.c(composer, buttonsModifier)
            val buttonsFactory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonsFactory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, buttonsPolicy, NodeSetters.measurePolicy)
            ComposeSupport.update(composer, buttonsLocals, NodeSetters.locals)
            val buttonsSetKeyHash = NodeSetters.keyHash
            if (composer.inserting || composer.rememberedState() != buttonsHash) {
                wk.j_2.m(buttonsHash, composer, buttonsHash, buttonsSetKeyHash)
            }
            ComposeSupport.update(composer, buttonsNodeModifier, NodeSetters.modifier)
            val buttonColor = c2.u_2.l
            val rejectLabel = u3_2.S(R.string.reject_permission_button, composer)
            val rejectIcon = ri.f_2.X()
            val rejectChanged = composer.changedInstance(request) or composer.changedInstance(controller)
            var onReject = composer.rememberedState()
            if (rejectChanged || onReject === empty) {
                onReject = PermissionDenyAction(request, controller)
                composer.updateRememberedValue(onReject)
            }
            DialogButtons.button(
                rejectLabel, (onReject as () -> Unit), null, true, false, rejectIcon, null, buttonColor, null,
                composer, 12585984, 852
            )
            val grantModifier = androidx.compose.foundation.layout.a_2.p(base, gap, 0f, 0f, 0f, 14)
            val grantIcon = Icons.AutoMirrored.Filled.OpenInNew
            val grantLabel = u3_2.S(R.string.grant_permission_button, composer)
            val grantChanged = composer.changed(permissionStore) or composer.changedInstance(request) or
                composer.changedInstance(controller)
            var onGrant = composer.rememberedState()
            if (grantChanged || onGrant === empty) {
                onGrant = PermissionGrantAction(permissionStore, request, controller)
                composer.updateRememberedValue(onGrant)
            }
            DialogButtons.button(
                grantLabel, (onGrant as () -> Unit), grantModifier, false, false, grantIcon, null, buttonColor,
                null, composer, 12583296, 856
            )
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
