/*
 * Builds the body of a rate-us dialog in Compose, or, for kind 0, hands the call to
 * BookmarksHeaderActions. The dialog path emits its UI nodes by hand: a column that holds a title
 * row (icon plus heading), a line of text, a spacer, a row of five star icons and a submit button.
 * Each node goes through the same steps: start, create or reuse, set the measure policy, locals,
 * key hash and modifier, then end. The start and end calls must stay paired in nesting order. The
 * submit callback is kept in the composer's remembered slots and is rebuilt only when onBack
 * changes.
 */
package app.bookmarks

import app.ui.content.BooleanStateAction
import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import colors.StarColors
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import buttons.DialogButtons
import header.HeaderButtons
import iconbuttons.IconButtons
import layout.Spacers as LayoutHelpers
import nodes.NodeUpdates as NodeHelpers
import ratingicons.RatingIcons
import staricons.StarIcons
import theme.LocalColorPalette
import theme.LocalTypographySet
import app.ui.IconComposable as ThemedIcon
import app.ui.MaterialText as ThemedText
import tv.DialogActionLambda

/**
 * Kind 0 draws the bookmarks screen header actions (BookmarksHeaderActions); any other kind draws
 * the rating dialog body.
 */
class RatingDialogContent(
    val onBack: () -> Unit,
    val ratingState: MutableState<Boolean>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The parameters follow the composable lambda shape: p2 is the Composer and p3 is the changed
     * flags. The dialog branch never reads p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // All three arguments are forwarded unchanged, so the header actions see the same
            // composer and flags.
            0 -> BookmarksHeaderActions(onBack, ratingState).invoke(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // When the composer reports that nothing needs to run, the else branch skips the
                // whole group and keeps the nodes emitted last time.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    // Column holding the whole dialog body.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // The hash, locals and materialized modifier are captured here and written
                    // into the node right after it is created or reused.
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition, inserting is true and a new node is built from the
                    // ComposeUiNode constructor. On recomposition, the existing node at this
                    // position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes to the node only when inserting or when the value differs
                    // from the one it last held, so repeating these calls on recomposition does no
                    // extra work.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion or when the stored value no longer
                    // matches columnHash. The title row and the star row repeat the same check.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Title row: icon and heading.
                    val spacing = 16f
                    // spacing (16) is passed here, to the title text's modifier and to the spacer
                    // below, so changing it affects all three places together.
                    val titleRowPadding = a_2.p(Modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val rowArrangement = Arrangement.Start
                    // CenterVertically lines up the icon and the heading inside the row.
                    val titleRowPolicy = rowMeasurePolicy(rowArrangement, Alignment.CenterVertically, composer, 48)
                    val titleRowHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowModifier = composer.materialize(titleRowPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                        NodeHelpers.setCompositeKeyHash(titleRowHash, composer, titleRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowModifier, setModifier)
                    // The dialog icon is drawn with a null content description.
                    ThemedIcon.icon(RatingIcons.dialogIcon(), null, d_2.h(Modifier, 40f), 0L, composer, 432, 8)
                    // The heading uses the please_rate_us resource and the title style read from
                    // the current LocalTypographySet.
                    val title = u3_2.S(R.string.please_rate_us, composer)
                    val titleStyle = composer.consume(LocalTypographySet).title
                    ThemedText.text(
                        title,
                        a_2.p(Modifier, spacing, 0.0f, 0.0f, 0.0f, 14),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        48,
                        0,
                        65532,
                    )
                    // This closes the title row, so the body text and spacer that follow become
                    // direct children of the column.
                    composer.endNode()

                    // The body text comes from please_rate_us_text, with null modifier and style
                    // arguments.
                    ThemedText.text(
                        u3_2.S(R.string.please_rate_us_text, composer),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    LayoutHelpers.spacer(composer, d_2.c(Modifier, spacing))

                    // Row of five stars.
                    val starsPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 0)
                    // The star row uses Alignment.Top and the plain Modifier, unlike the title
                    // row.
                    val starsHash = composer.compositeKeyHashCode.hashCode()
                    val starsLocals = composer.currentCompositionLocalMap
                    val starsModifier = composer.materialize(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(starsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(starsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != starsHash) {
                        NodeHelpers.setCompositeKeyHash(starsHash, composer, starsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(starsModifier, setModifier)
                    // The loop sits in its own replace group, so the icons it emits keep a stable
                    // group identity across recompositions.
                    composer.startReplaceGroup(-663252874)
                    // All five entries are the same StarIcons.star icon with StarColors.tint.
                    // Nothing here counts a selection or handles clicks, so the row only displays.
                    for (star in 0 until 5) {
                        ThemedIcon.icon(StarIcons.star(), null, d_2.h(Modifier, 24f), StarColors.tint, composer, 3504, 0)
                    }
                    composer.endReplaceGroup()
                    // This closes the star row opened above.
                    composer.endNode()

                    val buttonModifier = a_2.p(Modifier, 0.0f, 30f, 0.0f, 0.0f, 13)
                    val submitText = u3_2.S(R.string.submit_rating_now, composer)
                    // The button colour is the accent of the current LocalColorPalette.
                    val buttonColor = composer.consume(LocalColorPalette).accent
                    val onDone = onBack
                    // changed compares onBack with the value stored at this slot on the previous
                    // run and stores the new one.
                    val changedCallback = composer.changed(onDone)
                    var onSubmit = composer.rememberedValue()
                    // The DialogActionLambda over ratingState and onBack is created on first
                    // composition or when onBack changes. Otherwise the stored instance is reused,
                    // so the button receives the same callback object across recompositions.
                    if (changedCallback || onSubmit === Composer.Empty) {
                        onSubmit = DialogActionLambda(ratingState, onDone, 6)
                        composer.updateRememberedValue(onSubmit)
                    }
                    DialogButtons.button(
                        submitText,
                        onSubmit as () -> Unit,
                        buttonModifier,
                        true,
                        false,
                        null,
                        null,
                        buttonColor,
                        null,
                        composer as i1.r_2,
                        3456,
                        880,
                    )
                    // This closes the column, balancing the first startReusableNode.
                    composer.endNode()
                } else {
                    // Skipping keeps the previously composed dialog as it is.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
