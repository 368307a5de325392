/*
 * Turns a stored value back into a typed object, with the conversion picked by the kind number
 * fixed at construction. Most kinds take a List row whose positions hold the fields, cast each
 * entry and build the result. Nested entries go through the restore function of a codec in
 * SpecCodecs, and false in an optional slot stands for null. Required slots are forced with !!, so
 * a null there throws NullPointerException and a wrong type throws ClassCastException. A few kinds
 * instead edit a passed-in spec in place and return Unit.
 */
package app.browser

import app.baritems.BarItemFactory
import app.baritems.BarItemKeys
import app.baritems.BarItemSpec
import app.dispatch3.BlockStyle
import app.dispatch3.CardItem
import app.dispatch3.CarouselItem
import app.dispatch3.ColorSpec
import app.dispatch3.GridItem
import app.dispatch3.InvalidRange
import app.dispatch3.ItemKind
import app.dispatch3.ItemSpec
import app.dispatch3.SpanGroup
import app.dispatch3.SpanLabel
import app.dispatch3.SpanPair
import app.dispatch3.SpanRange
import app.dispatch3.SpecCodecs
import app.dispatch3.TextRangeUtils
import app.dispatch3.TextSpanBase
import app.dispatch3.TextValue
import app.easing.Easings
import app.events.PageEvent
import app.fonts.ScaleValue
import app.geometry.OffsetValue
import app.graphics.CornerSpec
import app.graphics.CornerUtils
import app.graphics.CornerValue
import app.locale.ListHolder
import app.locale.LocaleHolder
import app.locale.LocaleUtils
import app.motion.SliderSpec
import app.packing.PackUtils
import app.style.AlphaValue
import app.style.FloatHolder
import app.style.IndexMode
import app.style.IndexValue
import app.style.IntHolder
import app.style.PackedPair
import app.style.PointValue
import app.style.SizeValue
import app.text.StringHelpers
import app.ui5.CoreLabel
import app.units.ColorValue
import app.units.PackedSize
import app.units.ValueUnit

class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Negation wraps for Int.MIN_VALUE, which comes back unchanged.
            0 -> return (arg as Int).unaryMinus()
            1 -> {
                // Shrinks both 32-bit halves of the packed value by 10
                val packed = (arg as PackedSize).value
                // Shifting right by 32 keeps the high half; e.g. high 100 and low 50 give 90 and
                // 40.
                val high = (packed shr 32).toInt() - 10
                val low = (packed and 0xffffffffL).toInt() - 10
                // The low half is masked before the or, so a negative low value does not
                // sign-extend over the high half.
                return PackedSize((high.toLong() shl 32) or (low.toLong() and 0xffffffffL))
            }
            2 -> {
                arg as PageEvent
                return Unit
            }
            3 -> {
                arg as String
                return Unit
            }
            4 -> {
                BarItemFactory.applyMode(arg as BarItemSpec, 0)
                return Unit
            }
            5 -> {
                arg as BarItemSpec
                return Unit
            }
            6 -> {
                arg as CoreLabel
                return true
            }
            7 -> {
                BarItemFactory.mark(arg as BarItemSpec)
                return Unit
            }
            8 -> {
                (arg as BarItemSpec).put(BarItemKeys.flagKey, Unit)
                return Unit
            }
            9 -> {
                val spec = arg as SliderSpec
                // Builds a 6000-long timeline that holds each value from 90 to 360 for 1200
                // between two keyframes and moves to the next value over 300; only the first
                // keyframe gets the default easing.
                spec.duration = 6000
                spec.at(90.0f, 300).easing = Easings.defaultEasing
                spec.at(90.0f, 1500)
                spec.at(180.0f, 1800)
                spec.at(180.0f, 3000)
                spec.at(270.0f, 3300)
                spec.at(270.0f, 4500)
                spec.at(360.0f, 4800)
                spec.at(360.0f, 6000)
                return Unit
            }
            10 -> {
                val spec = arg as BarItemSpec
                BarItemKeys.toggleKey.assign(spec, true)
                return Unit
            }
            // True for null and for any span that is not a BlockStyle.
            11 -> return (arg as TextSpanBase?) !is BlockStyle
            12 -> {
                val spec = arg as SpanPair
                // The text starts as '[', then start, then ', '; end and the closing ')' are
                // handed to StringHelpers.finish.
                return StringHelpers.finish(StringBuilder("[").append(spec.start).append(", "), spec.end, ')')
            }
            13 -> {
                val row = arg as List<*>
                // The codec's restore is cast to a plain function so it can be called on each of
                // the four slots; a null or false slot becomes null.
                val decode = SpecCodecs.colorSpecCodec.restore as (Any) -> Any?
                return SpanRange(
                    row[0]?.takeIf { it != false }?.let { decode(it) as ColorSpec },
                    row[1]?.takeIf { it != false }?.let { decode(it) as ColorSpec },
                    row[2]?.takeIf { it != false }?.let { decode(it) as ColorSpec },
                    row[3]?.takeIf { it != false }?.let { decode(it) as ColorSpec },
                )
            }
            14 -> {
                val row = arg as List<*>
                return SpanGroup(
                    row[1]?.takeIf { it != false }?.let { (SpecCodecs.spanListCodec.restore as (Any) -> Any?)(it) as List<*> },
                    row[0]?.let { it as String }!!)
            }
            15 -> {
                return SizeValue(arg as Int)
            }
            16 -> {
                val row = arg as List<*>
                return PointValue(
                    (row[0] as Number).toFloat(),
                    (row[1] as Number).toFloat()
                )
            }
            17 -> {
                val row = arg as List<*>
                // Both colours are required and are unwrapped to their raw values before packing.
                val a = (row[0]?.let { SpecCodecs.colorValueCodec.restore.invoke(it) as ColorValue })!!.value
                val b = (row[1]?.let { SpecCodecs.colorValueCodec.restore.invoke(it) as ColorValue })!!.value
                return PackedPair(a, b)
            }
            18 -> return ScaleValue(arg as Int)
            19 -> return AlphaValue(arg as Float)
            20 -> {
                val row = arg as List<*>
                val start = row[0]?.let { it as Int }!!
                val end = row[1]?.let { it as Int }!!
                // start and end are both required and are combined by packRange into one value.
                return InvalidRange(TextRangeUtils.packRange(start, end))
            }
            21 -> {
                val row = arg as List<*>
                val a = row[0]?.let {
                    // false selects the default corner; an Int is converted by CornerUtils.
                    if (it == false) CornerValue(CornerValue.defaultValue) else CornerValue(CornerUtils.fromInt(it as Int))
                }!!.value
                val b = row[1]?.let { SpecCodecs.offsetCodec.restore.invoke(it) as OffsetValue }!!.value
                val c = row[2]?.let { it as Float }!!
                return CornerSpec(a, b, c)
            }
            22 -> {
                // Here false stands for the default colour rather than null.
                if (arg == false) return ColorValue(ColorValue.defaultValue)
                val row = arg as List<*>
                // row[0] is the amount and row[1] the unit; PackUtils combines the amount with the
                // unit's raw value.
                return ColorValue(PackUtils.pack(row[0]?.let { it as Float }!!, row[1]?.let { it as ValueUnit }!!.value))
            }
            23 -> {
                val row = arg as List<*>
                val a = row[0]?.let { it as String }!!
                return SpanLabel(a, row[1]?.takeIf { it != false }?.let { (SpecCodecs.spanRangeCodec.restore as (Any) -> Any?)(it) as SpanRange })
            }
            24 -> {
                // false maps to a fixed sentinel offset.
                if (arg == false) return OffsetValue(9205357640488583168L)
                val row = arg as List<*>
                val x = row[0]?.let { it as Float }!!
                val y = row[1]?.let { it as Float }!!
                // Packs the raw bits of both floats into one Long
                return OffsetValue((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            }
            25 -> {
                val row = arg as List<*>
                // Every element must decode to a LocaleHolder: a null or false element throws
                // NullPointerException.
                return ListHolder(row.map { value -> value?.takeIf { it != false }?.let { (SpecCodecs.localeCodec.restore as (Any) -> Any?)(it) as LocaleHolder }!! })
            }
            26 -> {
                val row = arg as List<*>
                // The same rule holds for item rows, each restored by itemCodec into an ItemSpec.
                return row.map { value -> value?.takeIf { it != false }?.let { (SpecCodecs.itemCodec.restore as (Any) -> Any?)(it) as ItemSpec }!! }
            }
            27 -> {
                // The platform's parseTag turns the language tag string into a locale.
                return LocaleHolder(LocaleUtils.platform.parseTag(arg as String))
            }
            28 -> {
                val row = arg as List<*>
                // The alignment in row[0] and the mode in row[1] reach IndexValue in reverse
                // order; row[2] is only cast, so it must be an IndexMode.
                val alignment = row[0]?.let { it as FloatHolder }!!.value
                val mode = row[1]?.let { it as IntHolder }!!.value
                row[2]?.let { it as IndexMode }!!
                return IndexValue(mode, alignment)
            }
            else -> {
                val row = arg as List<*>
                // row[0] decides how row[1] is decoded, while row[2] flags, row[3] maxWidth and
                // row[4] extra are passed the same way for every kind.
                val type = row[0]?.let { it as ItemKind }!!
                val flags = row[2]?.let { it as Int }!!
                val maxWidth = row[3]?.let { it as Int }!!
                val extra = row[4]?.let { it as String }!!
                return when (type) {
                    ItemKind.SLIDER -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.blockStyleCodec.restore as (Any) -> Any?)(it) as BlockStyle }!!, extra)
                    ItemKind.LIST -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.colorSpecCodec.restore as (Any) -> Any?)(it) as ColorSpec }!!, extra)
                    ItemKind.GRID -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.gridCodec.restore as (Any) -> Any?)(it) as GridItem }!!, extra)
                    ItemKind.CAROUSEL -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.carouselCodec.restore as (Any) -> Any?)(it) as CarouselItem }!!, extra)
                    ItemKind.TABS -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.labelCodec.restore as (Any) -> Any?)(it) as SpanLabel }!!, extra)
                    ItemKind.CARD -> ItemSpec(flags, maxWidth, row[1]?.takeIf { it != false }?.let { (SpecCodecs.cardCodec.restore as (Any) -> Any?)(it) as CardItem }!!, extra)
                    // TEXT wraps row[1] as a plain string; every other kind restores it through
                    // its own codec and rejects null or false.
                    ItemKind.TEXT -> ItemSpec(flags, maxWidth, TextValue(row[1]?.let { it as String }!!), extra)
                }
            }
        }
    }
};
