/*
 * Turns one untyped argument into a result chosen by a fixed case number, so one class can serve
 * as many different one-argument callbacks. Several cases rebuild text styling objects from lists
 * of saved values. Each list position is either cast directly or passed through a saver's restore
 * callback. Other cases step a database statement, turn off focusability, shift packed offsets or
 * map size levels to numbers. The class holds no state besides the case number fixed at
 * construction, and most cases cast their argument first, so a value of the wrong type ends in a
 * ClassCastException before any work is done.
 */
package app.dispatch3

import ads.whale.PlayerWebView
import android.view.MotionEvent
import app.dispatch.FocusPropertiesScope
import colors.ColorConversions
import colors.ColorValue
import colors.ShadowSpec
import context.ContextElement
import database.Statement
import errors.UnmatchedBranchException
import events.AppEvent
import fonts.FontStyleValue
import fonts.FontSynthesisValue
import fonts.FontWeightValue
import kp.k_2 as Callback2
import locale.LocaleSet
import material.MaterialDimensions
import material.ParentSemanticsNode
import node.NodeChainUtils
import node.TreeNode
import render.RenderScope
import settings.GlobalFlags
import sizes.SizeLevel
import tasks.TaskElement
import textstyle.Alignment
import textstyle.BaselineOffset
import textstyle.DecorationLines
import textstyle.Direction
import textstyle.GeometricTransform
import textstyle.HyphenationMode
import textstyle.Indent
import textstyle.LineBreakMode
import textstyle.LineHeightOptions
import textstyle.LinearityMode
import textstyle.MotionOptions
import ui.density.PackedOffset
import ui.density.PackedUnit

/**
 * caseIndex is read on every invoke and never changed; any value without its own branch, negatives
 * included, reaches the final branch, which turns focusability off.
 */
class ArgumentDispatchFunction(@JvmField val caseIndex: Int) : Callback2 {
    override fun invoke(p0: Any?): Any? = when (caseIndex) {
        0 -> {
            val serializedUserAgent: String = p0 as String
            VerbatimText(serializedUserAgent)
        }
        1 -> {
            val serializedAppState: String = p0 as String
            LinkText(serializedAppState)
        }
        2 -> {
            val values = p0 as List<Any?>
            // The first entry must be a non-null String or the !! throws NullPointerException. For
            // the second entry, false and null both mean no link styles, and any other value goes
            // to linkStylesSaver's restore.
            UrlLink((values[0] as String?)!!, values[1].let {
                if (it == false || it == null) null else (PopUpWebViewClient.linkStylesSaver.restore as Callback2).invoke(it) as LinkStyles
            })
        }
        3 -> {
            val values = p0 as List<Any?>
            // Positions 0 to 8 of the list feed ParagraphSpec in constructor order. Alignment,
            // direction, line height, line break and hyphens are required, so a null in any of
            // them ends in NullPointerException.
            val alignment = (values[0] as Alignment?)!!.value
            val direction = (values[1] as Direction?)!!.value
            val lineHeightValue = values[2]
            // Line height is restored through unitSaver only when non-null. A null yields null,
            // which !! rejects, and only the packed number is kept.
            val lineHeight = (if (lineHeightValue != null) PopUpWebViewClient.unitSaver.restore.invoke(lineHeightValue) as PackedUnit else null)!!.packedValue
            val indentValue = values[3]
            // For optional fields false and null both give null, so either marks a field saved as
            // unset.
            val indent = if (indentValue == false || indentValue == null) null
            else (PopUpWebViewClient.indentSaver.restore as Callback2).invoke(indentValue) as Indent
            val platformValue = values[4]
            val platformStyle = if (platformValue == false || platformValue == null) null
            else (SearchAction.platformStyleSaver.restore as Callback2).invoke(platformValue) as PlatformParagraphOptions
            val lineHeightStyleValue = values[5]
            val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
            else (PopUpWebViewClient.lineHeightStyleSaver.restore as Callback2).invoke(lineHeightStyleValue) as LineHeightOptions
            val lineBreakValue = values[6]
            // Line break goes through its saver but is still required, so false or null here also
            // fails the !! check.
            val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) null
            else (SearchAction.lineBreakSaver.restore as Callback2).invoke(lineBreakValue) as LineBreakMode)!!.value
            val hyphens = (values[7] as HyphenationMode?)!!.value
            val motionValue = values[8]
            val motion = if (motionValue == false || motionValue == null) null
            else (SearchAction.motionSaver.restore as Callback2).invoke(motionValue) as MotionOptions
            ParagraphSpec(alignment, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion)
        }
        4 -> {
            val values = p0 as List<Any?>
            val colorValue = values[0]
            // Color has three states: null fails !!, false stands for ColorValue.unspecified, and
            // any other value must be an Int converted from ARGB.
            val color = (if (colorValue != null) {
                if (colorValue == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorConversions.fromArgb(colorValue as Int))
            } else null)!!.value
            // The unitSaver restore callback is fetched once and reused for both font size and
            // letter spacing.
            val unitRestore = PopUpWebViewClient.unitSaver.restore
            val fontSizeValue = values[1]
            val fontSize = (if (fontSizeValue != null) unitRestore.invoke(fontSizeValue) as PackedUnit else null)!!.packedValue
            val fontWeightValue = values[2]
            val fontWeight = if (fontWeightValue == false || fontWeightValue == null) null
            else (PopUpWebViewClient.fontWeightSaver.restore as Callback2).invoke(fontWeightValue) as FontWeightValue
            // Font style, synthesis and feature settings are stored as they are and only cast, not
            // restored.
            val fontStyle = values[3] as FontStyleValue?
            val fontSynthesis = values[4] as FontSynthesisValue?
            val featureSettings = values[6] as String?
            val letterSpacingValue = values[7]
            // Letter spacing is required in the same way as font size.
            val letterSpacing = (if (letterSpacingValue != null) unitRestore.invoke(letterSpacingValue) as PackedUnit else null)!!.packedValue
            val baselineShiftValue = values[8]
            val baselineShift = if (baselineShiftValue == false || baselineShiftValue == null) null
            else (PopUpWebViewClient.baselineShiftSaver.restore as Callback2).invoke(baselineShiftValue) as BaselineOffset
            val transformValue = values[9]
            val transform = if (transformValue == false || transformValue == null) null
            else (PopUpWebViewClient.geometricTransformSaver.restore as Callback2).invoke(transformValue) as GeometricTransform
            val localeValue = values[10]
            val locales = if (localeValue == false || localeValue == null) null
            else (PopUpWebViewClient.localeListSaver.restore as Callback2).invoke(localeValue) as LocaleSet
            val backgroundValue = values[11]
            // Background follows the same three-state rule as the text color at position 0.
            val background = (if (backgroundValue != null) {
                if (backgroundValue == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorConversions.fromArgb(backgroundValue as Int))
            } else null)!!.value
            val decorationValue = values[12]
            val decoration = if (decorationValue == false || decorationValue == null) null
            else (PopUpWebViewClient.decorationSaver.restore as Callback2).invoke(decorationValue) as DecorationLines
            val shadowValue = values[13]
            val shadow = if (shadowValue == false || shadowValue == null) null
            else (PopUpWebViewClient.shadowSaver.restore as Callback2).invoke(shadowValue) as ShadowSpec
            // Position 5 of the list is never read; null is passed in its slot, and the final
            // constant goes through unchanged.
            SpanSpec(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacing, baselineShift, transform, locales, background, decoration, shadow, 49184)
        }
        5 -> {
            val values = p0 as List<Any?>
            val includeFlag = (values[0] as Boolean?)!!
            val spanOptions = values[1] as PlatformSpanOptions?
            spanOptions!!
            // Only the flag reaches the result, though the second entry must still be non-null.
            PlatformParagraphOptions(includeFlag)
        }
        6 -> {
            LineBreakMode(p0 as Int)
        }
        7 -> {
            val values = p0 as List<Any?>
            // Both entries are required; a null in either throws NullPointerException.
            val linearity = (values[0] as LinearityMode?)!!.value
            val subpixel = (values[1] as Boolean?)!!
            MotionOptions(linearity, subpixel)
        }
        8 -> {
            val statement: Statement = p0 as Statement
            // Advances the statement once and returns the Boolean from step, telling the caller
            // whether a row was reached.
            statement.step()
        }
        9 -> {
            val statement: Statement = p0 as Statement
            buildList {
                // Reads column 0 of each row until step returns false. toInt keeps only the low 32
                // bits, so 4294967297 becomes 1, and a statement with no rows gives an empty list.
                while (statement.step()) add(statement.getLong(0).toInt())
            }
        }
        10 -> {
            p0 as PlayerWebView
            Unit
        }
        11 -> {
            val title: FocusPropertiesScope = p0 as FocusPropertiesScope
            // The focus scope is made unfocusable; cases 12, 13, 25, 26 and the else branch do the
            // same.
            title.setFocusable(false)
        }
        12 -> {
            val forgetful: FocusPropertiesScope = p0 as FocusPropertiesScope
            forgetful.setFocusable(false)
        }
        13 -> {
            val id: FocusPropertiesScope = p0 as FocusPropertiesScope
            id.setFocusable(false)
        }
        14 -> {
            // Returns the argument unchanged once it has passed the Int check.
            p0 as Int
            p0 as Int
        }
        15 -> {
            p0 as AppEvent
            Unit
        }
        16 -> {
            (p0 as ContextElement?) as? TaskElement
        }
        17 -> {
            p0 as RenderScope?
            MaterialDimensions.baseSize
            Unit
        }
        18 -> {
            p0 as RenderScope?
            Unit
        }
        19 -> {
            val parent = (p0 as TreeNode) as ParentSemanticsNode
            // Y is set before invalidateSemantics is called, so the invalidation sees the updated
            // node; the case always returns false.
            parent.Y = false
            NodeChainUtils.invalidateSemantics(parent)
            false
        }
        20 -> {
            // The cast allows null, so a null argument is stored as is rather than rejected.
            GlobalFlags.enabled = p0 as Boolean?
            Unit
        }
        21 -> {
            p0 as Boolean
            Unit
        }
        // Kind 22 (a progress bar's stop indicator that draws nothing) is now
        // app.browser.ui2.NoStopIndicator.
        22 -> app.browser.ui2.NoStopIndicator().invoke(p0)
        23 -> {
            p0 as String
            ","
        }
        24 -> {
            val level = p0 as SizeLevel
            // Each ordinal from 0 to 4 picks a fixed number; for example, ordinal 2 gives 34. Any
            // higher ordinal throws UnmatchedBranchException.
            when (level.ordinal) {
                0 -> 12
                1 -> 26
                2 -> 34
                3 -> 50
                4 -> 60
                else -> throw UnmatchedBranchException(0)
            }
        }
        25 -> {
            val id: FocusPropertiesScope = p0 as FocusPropertiesScope
            id.setFocusable(false)
        }
        26 -> {
            val id: FocusPropertiesScope = p0 as FocusPropertiesScope
            id.setFocusable(false)
        }
        27 -> {
            // Each half is treated as a signed Int. High 30 and low 5 become 20 and -5, and the
            // low -5 is masked to 0xFFFFFFFB so its sign extension does not overwrite the high
            // half.
            val packed = (p0 as PackedOffset).packedValue
            // Both packed 32-bit halves are reduced by 10.
            PackedOffset(((packed shr 32).toInt() - 10).toLong() shl 32 or (((packed and 0xffffffffL).toInt() - 10).toLong() and 0xffffffffL))
        }
        28 -> {
            p0 as MotionEvent
            Unit
        }
        else -> {
            // Reached for every caseIndex not listed above; the argument must be a
            // FocusPropertiesScope.
            val id: FocusPropertiesScope = p0 as FocusPropertiesScope
            id.setFocusable(false)
        }
    }
}
