package app.ui.content

import actions.TripleAction
import android.webkit.PermissionRequest
import buttons.DialogButtons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import composition.KeyHashes
import control.AppController
import extras.MicIcon
import glyphs.PermissionIcon
import graphics.ColorConstants
import icons.CancelIcon
import layout.Arrangements
import layout.ColumnLayouts
import layout.RowLayouts
import layout.Spacers
import material.IconViews
import material.Texts
import material.Typographies
import material.Typography
import node.NodeSetters
import permissions.PermissionAction
import runtime.ComposeSupport
import runtime.Composer
import runtime.Composers
import sitepermissions.PermissionStore
import strings.GroupStrings
import ui.Alignment
import ui.Modifier2
import ui.Modifiers
import widgets.Widgets

/**
 * The page's permission request: its origin, one row a requested resource, reject and grant buttons.
 * (Kind 10 of the R8-merged app.ui.content.ComposeContentLambda, moved into its own class; the hub
 * hands it on.)
 */
class PermissionDialogContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = Composers.empty
        val request = first as PermissionRequest
        val controller = second as AppController
        val permissionStore = third as PermissionStore
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.vertical, Alignment.start, composer, 0)
            val columnKeySource = composer.compoundKeyHash
            val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
            val columnLocals = composer.currentLocals()
            val base = Modifier2.instance
            val columnModifier = Modifiers.materialize(composer, base)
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
                KeyHashes.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            ComposeSupport.update(composer, columnModifier, NodeSetters.modifier)
            Texts.text(
                u3_2.S(R.string.permission_requested, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                0, 0, null, (composer.consume(Typographies.localTypography) as Typography).titleStyle,
                composer, 0, 0, 65534
            )
            val gap = 12f
            val originModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 10f, 0f, gap, 5)
            val origin = request.origin.toString()
            Texts.text(
                origin, originModifier, theme.AppColors.accent, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                null, composer, 432, 3120, 120824
            )
            composer.startReplaceGroup(875814745)
            val resources = request.resources
            for (resource in resources) {
                var label = resource
                val rowModifier = androidx.compose.foundation.layout.a_2.n(base, 0f, 8f, 1)
                val middle = Alignment.centerVertically
                val rowPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, middle, composer, 48)
                val rowKeySource = composer.compoundKeyHash
                val rowHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
                val rowLocals = composer.currentLocals()
                val rowNodeModifier = Modifiers.materialize(composer, rowModifier)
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
                    KeyHashes.applyKeyHash(rowHash, composer, rowHash, rowSetKeyHash)
                }
                ComposeSupport.update(composer, rowNodeModifier, NodeSetters.modifier)
                IconViews.icon(
                    if (resource == "android.webkit.resource.AUDIO_CAPTURE") MicIcon.vector()
                    else PermissionIcon.vector(),
                    null, androidx.compose.foundation.layout.d_2.h(base, 16f), 0L, composer, 432, 8
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.l(base, gap))
                if (label == "android.webkit.resource.AUDIO_CAPTURE") {
                    label = GroupStrings.groupString(
                        composer, -263461852, R.string.permission_use_your_microphone, composer, false
                    )
                } else {
                    composer.startReplaceGroup(-263458834)
                    composer.end(false)
                }
                Texts.text(
                    label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.end(true)
            }
            composer.end(false)
            val buttonsModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 16f, 0f, 0f, 13)
            val buttonsPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, Alignment.top, composer, 0)
            val buttonsKeySource = composer.compoundKeyHash
            val buttonsHash = (buttonsKeySource xor (buttonsKeySource ushr 32)).toInt()
            val buttonsLocals = composer.currentLocals()
            val buttonsNodeModifier = Modifiers.materialize(composer, buttonsModifier)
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
                KeyHashes.applyKeyHash(buttonsHash, composer, buttonsHash, buttonsSetKeyHash)
            }
            ComposeSupport.update(composer, buttonsNodeModifier, NodeSetters.modifier)
            val buttonColor = ColorConstants.defaultColor
            val rejectLabel = u3_2.S(R.string.reject_permission_button, composer)
            val rejectIcon = CancelIcon.vector()
            val rejectChanged = composer.changedInstance(request) or composer.changedInstance(controller)
            var onReject = composer.rememberedState()
            if (rejectChanged || onReject === empty) {
                onReject = PermissionAction(1, request, controller)
                composer.updateRememberedValue(onReject)
            }
            DialogButtons.button(
                rejectLabel, (onReject as () -> Unit), null, true, false, rejectIcon, null, buttonColor, null,
                composer, 12585984, 852
            )
            val grantModifier = androidx.compose.foundation.layout.a_2.p(base, gap, 0f, 0f, 0f, 14)
            val grantIcon = Widgets.openIcon()
            val grantLabel = u3_2.S(R.string.grant_permission_button, composer)
            val grantChanged = composer.changed(permissionStore) or composer.changedInstance(request) or
                composer.changedInstance(controller)
            var onGrant = composer.rememberedState()
            if (grantChanged || onGrant === empty) {
                onGrant = TripleAction(permissionStore, request, controller, 24)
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
