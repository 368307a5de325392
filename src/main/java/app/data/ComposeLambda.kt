/*
 * Holds many two-argument function bodies in one class and picks one of them by the integer id
 * fixed at construction: 29 numbered cases plus a fallback for every other id. Most bodies are
 * composable content slots that take a UiComposer and an Int, then either render an icon or a
 * MaterialText or skip the group. Id 0 and id 4 produce saved state, and ids 12 and 13 build
 * serializers from a class reference and its type arguments. The instance holds no state besides
 * id. The cached icons live in static fields, and id 19 keeps its inflated vector in the
 * composer's remembered slot.
 */
package app.data

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.graphics.ColorPalette
import app.graphics.SolidColorBrush
import app.icons.IconCatalog
import app.layout.ModifierRoot
import app.material.PainterIcon
import app.media.MediaUtils
import app.module.SerialModules
import app.reflect.ClassReference
import app.reflect.ErrorIcon
import app.runtime.ComposeCompanion
import app.runtime.UiComposer
import app.serial.TypesLambda
import app.typeface.SerializerUtils
import app.ui.IconComposable
import app.ui.MaterialText
import app.ui2.FileStateHolder
import app.ui9.KeyValuePair
import kotlin.Unit as UnitResult
import app.vector.ArcSegment
import app.vector.PathRecorder
import app.vector.VectorBuilder
import app.vector.VectorDefaults
import app.vector.VectorIcon
import app.vectors.IconCache
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.impl.u_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Several composable content, saver and serializer lambdas merged into one class; [id] selects the body.
 */
class ComposeLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p1 and p2 to the types the chosen body expects, so passing the wrong kinds of argument
     * for an id throws ClassCastException. Composable bodies always return UnitResult.INSTANCE,
     * while the saver and serializer bodies return their computed value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Ignores p1 and returns whatever the wrapped delegate's save produces for the
        // StateWrapper given as p2.
        0 -> (p2 as StateWrapper).delegate.save()
        1 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            // Every composable body gates on the same test. For i = 2 it passes 0 and false, for i
            // = 3 it passes 1 and true, and for i = 0 it passes 0 and true. When shouldExecute
            // returns false, skipToGroupEnd runs instead and nothing is rendered.
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                IconComposable.render(IconCatalog.get(), null, null, ColorPalette.UNSPECIFIED, c, 3120, 4)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        2 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Renders whatever icon u3_2.v() returns, with no content description.
                IconComposable.render(u3_2.v(), null, null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        3 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                IconComposable.render(MediaUtils.createPlayCircleIcon(), null, null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        4 -> {
            // Turns a FileStateHolder into a KeyValuePair of its flag and file path. The flag cast
            // throws if flagState holds null or a non-Boolean, while an empty fileState yields a
            // null path.
            val holder = p2 as FileStateHolder
            val flag = holder.flagState.value as Boolean
            val path = holder.fileState.value?.absolutePath
            KeyValuePair(flag, path)
        }
        5 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Differs from the neighbouring icon cases by drawing a drawable resource through
                // PainterIcon rather than a vector through IconComposable.
                PainterIcon.render(u_2.s(R.drawable.ic_cursor, c, 6), null, null, ColorPalette.UNSPECIFIED, c, 3120, 4)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        6 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Passes the literal "Select" as the second argument, where most other icon cases
                // pass null or an empty string.
                IconComposable.render(MediaUtils.createChevronRightIcon(), "Select", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        7 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val icon = ErrorIcon.get()
                val base = ModifierRoot.INSTANCE
                // The modifier comes from ModifierRoot.INSTANCE through a_2.p with the arguments 8
                // and 14, and render receives it as its third argument.
                val p = androidx.compose.foundation.layout.a_2.p(base, 8, 0f, 0f, 0f, 14)
                IconComposable.render(icon, null, p, 0L, c, 432, 8)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        8 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Repeats case 7 exactly, so a change to one of these two ids must be copied to
                // the other if both are to stay alike.
                val icon = ErrorIcon.get()
                val base = ModifierRoot.INSTANCE
                val p = androidx.compose.foundation.layout.a_2.p(base, 8, 0f, 0f, 0f, 14)
                IconComposable.render(icon, null, p, 0L, c, 432, 8)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        // Ids 9 to 11 create a new folder-name lambda on each call and pass both arguments through
        // unchanged.
        9 -> app.folders.FolderNameLabel().invoke(p1, p2)
        10 -> app.folders.FolderNamePlaceholder().invoke(p1, p2)
        11 -> app.folders.FolderNameIcon().invoke(p1, p2)
        12 -> {
            val clazz = p1 as ClassReference
            val types = p2 as List<*>
            // Builds serializers for the type arguments against SerialModules.DEFAULT. The !!
            // throws NullPointerException when that lookup returns null. TypesLambda with tag 0
            // and the same type list is passed as the third argument.
            SerializerUtils.serializerForType(clazz, SerializerUtils.typeArgumentSerializers(SerialModules.DEFAULT, types, true)!!, TypesLambda(0, types))
        }
        13 -> {
            val clazz = p1 as ClassReference
            val types = p2 as List<*>
            // Follows the same lookup as case 12 but uses TypesLambda tag 1. A null serializer
            // gives null, and only a non-null one goes through x4_2.u.
            val serializer = SerializerUtils.serializerForType(clazz, SerializerUtils.typeArgumentSerializers(SerialModules.DEFAULT, types, true)!!, TypesLambda(1, types))
            if (serializer != null) {
                x4_2.u(serializer)
            } else {
                null
            }
        }
        14 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Resolves a text through u3_2.S with the composer and shows it with MaterialText.
                // Cases 16, 18, 20, 22, 24 and 28 follow the same shape with only the string
                // resource changed.
                val text = u3_2.S(R.string.video_search, c)
                MaterialText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        15 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Matches case 2 except that the content description is an empty string rather
                // than null.
                val icon = u3_2.v()
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        16 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val text = u3_2.S(R.string.related_videos_in_video_player, c)
                MaterialText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        17 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // IconCache.recommendIcon serves as a process-wide cache. The vector is built only
                // on the first composition that finds it null, and every later pass, for any
                // instance, reuses the stored icon.
                var icon = IconCache.recommendIcon
                // Build the icon once and cache it
                if (icon == null) {
                    val builder = VectorBuilder("Filled.Recommend", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidColorBrush(ColorPalette.BLACK)
                    // The path begins at (12, 2) and is closed twice, giving two subpaths. One
                    // uses an extra ArcSegment added straight into the list taken from path.nodes,
                    // and the other is traced with relative arcs and lines.
                    val path = PathRecorder()
                    path.moveTo(12f, 2f)
                    path.arcToRelative(10f, 10f, true, false, 10f, 10f)
                    val arc = ArcSegment(10f, 10f, 0f, false, false, 12f, 2f)
                    val nodes = path.nodes
                    nodes.add(arc)
                    path.close()
                    path.moveTo(18f, 11.8f)
                    path.arcToRelative(0.9f, 0.9f, false, true, -0.1f, 0.5f)
                    path.lineToRelative(-2.1f, 4.9f)
                    path.arcToRelative(1.34f, 1.34f, false, true, -1.3f, 0.8f)
                    path.lineTo(9f, 18f)
                    path.arcToRelative(2f, 2f, false, true, -2f, -2f)
                    path.verticalLineToRelative(-5f)
                    path.arcToRelative(1.28f, 1.28f, false, true, 0.4f, -1f)
                    path.lineTo(12f, 5f)
                    path.lineToRelative(0.69f, 0.69f)
                    path.arcToRelative(1.08f, 1.08f, false, true, 0.3f, 0.7f)
                    path.verticalLineToRelative(0.2f)
                    path.lineTo(12.41f, 10f)
                    path.lineTo(17f, 10f)
                    path.arcToRelative(1f, 1f, false, true, 1f, 1f)
                    path.close()
                    // The list held in nodes, not a fresh read of path.nodes, is what goes to
                    // addPath together with the solid black brush.
                    VectorBuilder.addPath(builder, nodes, fill)
                    icon = builder.build()
                    // Storing the icon before rendering means a second build happens only if two
                    // compositions both see null before either stores its result.
                    IconCache.recommendIcon = icon
                }
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        18 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val text = u3_2.S(R.string.settings_close_incognito_tabs_when_minimized, c)
                MaterialText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        19 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Reads the Context and Resources from the composition locals so the inflated
                // drawable follows the current theme and configuration.
                val context = c.consume(AndroidCompositionLocals_androidKt.b) as Context
                val resources = c.consume(AndroidCompositionLocals_androidKt.c) as Resources
                val theme = context.theme
                val configuration = resources.configuration
                // Non-short-circuit or evaluates all three changed calls on every pass, so the
                // number and order of those calls never varies between compositions.
                var changed = c.changed(resources) or c.changed(theme)
                changed = changed or c.changed(configuration)
                var res = c.rememberedValue()
                // Inflate the vector drawable again when resources, theme or configuration change
                if (changed || res === ComposeCompanion.EMPTY) {
                    val typedValue = TypedValue()
                    // With resolveRefs set to true, typedValue gets the resolved resource's
                    // changingConfigurations, which is passed on with the parser below.
                    resources.getValue(R.drawable.ic_incognito, typedValue, true)
                    val parser = resources.getXml(R.drawable.ic_incognito)
                    try {
                        var next = parser.next()
                        // Skips the prolog until the first element or the end of the document. A
                        // document with no element ends at END_DOCUMENT and leads to the exception
                        // below.
                        while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                            next = parser.next()
                        }
                        if (next != XmlPullParser.START_TAG) {
                            throw XmlPullParserException("No start tag found")
                        }
                        res = x4_2.y(theme, resources, parser, typedValue.changingConfigurations).vector
                    } finally {
                        parser.close()
                    }
                    c.updateRememberedValue(res)
                }
                // The cast relies on the slot holding a VectorIcon, which is true either after the
                // branch above or from an earlier pass that stored one.
                IconComposable.render(res as VectorIcon, null, null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        20 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val value = u3_2.S(R.string.always_start_browser_in_fullscreen, c)
                MaterialText.render(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        21 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Renders whatever u_2.m() returns, and case 25 repeats this body unchanged.
                val icon = u_2.m()
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        22 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val text = u3_2.S(R.string.dark_mode, c)
                MaterialText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        23 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Uses the same lazy pattern as case 17, but u3_2.c is read as the cache and
                // written back after building.
                var icon = u3_2.c
                // Build the icon once and cache it
                if (icon == null) {
                    val builder = VectorBuilder("Filled.DarkMode", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidColorBrush(ColorPalette.BLACK)
                    // The outline starts and ends at (12, 3) and is built from relative curves and
                    // reflective curves. lineTo(12, 3) then returns explicitly to the start before
                    // close.
                    val path = VectorPaths.startAt(12f, 3f)
                    path.curveToRelative(-4.97f, 0f, -9f, 4.03f, -9f, 9f)
                    path.reflectiveCurveToRelative(4.03f, 9f, 9f, 9f)
                    path.reflectiveCurveToRelative(9f, -4.03f, 9f, -9f)
                    path.curveToRelative(0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                    path.curveToRelative(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                    path.curveToRelative(-2.98f, 0f, -5.4f, -2.42f, -5.4f, -5.4f)
                    path.curveToRelative(0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                    path.curveTo(12.92f, 3.04f, 12.46f, 3f, 12f, 3f)
                    path.lineTo(12f, 3f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    u3_2.c = icon
                }
                val string = u3_2.S(R.string.dark_mode, c)
                // Unlike the other icons, this one gets the resolved dark_mode text as its second
                // argument, and the value 0 is passed where the other icon renders pass 48.
                IconComposable.render(icon, string, null, 0L, c, 0, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        24 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // The value shown here, resolved from video_fullscreen_button, is passed as the
                // displayed text of MaterialText even though the variable is named
                // contentDescription.
                val contentDescription = u3_2.S(R.string.video_fullscreen_button, c)
                MaterialText.render(contentDescription, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        25 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val icon = u_2.m()
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        26 -> {
            val it = p1 as UiComposer
            val i = p2 as Int
            if (it.shouldExecute(i and 1, (i and 3) != 2)) {
                // Opens a replace group keyed by the fixed constant and closes it at once with
                // end(false), emitting nothing between the two calls.
                it.startReplaceGroup(-1186245056)
                it.end(false)
            } else {
                it.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        27 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                // Takes its icon from IconCache.rowIcon() and renders it with an empty content
                // description.
                val icon = IconCache.rowIcon()
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        28 -> {
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val text = u3_2.S(R.string.clear_browsing_data, c)
                MaterialText.render(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
        else -> {
            // Every id outside 0 to 28, negative values included, falls through to this body,
            // which renders the icon returned by SerializerUtils.getCleaningServices.
            val c = p1 as UiComposer
            val i = p2 as Int
            if (c.shouldExecute(i and 1, (i and 3) != 2)) {
                val icon = SerializerUtils.getCleaningServices()
                IconComposable.render(icon, "", null, 0L, c, 48, 12)
            } else {
                c.skipToGroupEnd()
            }
            UnitResult.INSTANCE
        }
    }
}
