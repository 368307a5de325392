/*
 * Emits one of three composable contents or hands off to UrlFieldContent, chosen by kind, using
 * eight untyped slots that each constructor fills in its own order. Kind 0 passes the slots to
 * PdfViewer and kind 2 to EntryScreen. Kind 1 builds a row of toolbar buttons inline: an optional
 * close button, a menu button, and optional first and third action buttons, all dimmed together
 * when isActive is false. invoke casts each slot back to the type its constructor put there, so a
 * constructor and its branch must change together or the cast fails with a ClassCastException
 * during composition.
 */
package app.async

import androidx.lifecycle.LifecycleOwner
import app.ui.c0_2
import app.ui.j0_2
import action.StateAction
import android.content.Context
import bar.BarButtonContents
import buttons.IconButtonComposables
import c2.k0_2
import callbacks.ConstantAction
import callbacks.PairedAction
import clicks.ClickAction
import com.rajat.pdfviewer.PdfRendererView
import compat.ComposerHelpers
import components.ButtonComposables
import document.PdfOptions
import document.PdfSource
import download.DownloadTracker
import entry.EntryItem
import compose.layout.e1_2
import compose.layout.i_2
import handlers.ForwardingHandler
import i1.a1
import i1.r_2
import pdf.PdfViewerConfig
import pdf.PdfViewerState
import pdf.StatusListener
import prefs.ViewerPreferences
import repository.EntryRepository
import screen.EntryComposables
import session.SessionState
import toolbar.ToolbarButtonContents
import u2.j_2
import util.Availability
import v1.p_2
import viewer.PdfViewerComposables
import widgets.ItemComposables

/**
 * Composable content for several screens; [kind] selects which content [invoke] emits.
 */
class ViewerContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val slotI: Any?,
    @JvmField val slotZ: Any?,
    @JvmField val slotM: Any?,
    @JvmField val slotN: Any?,
    @JvmField val slotO: Any?,
    @JvmField val slotP: Any?,
    @JvmField val slotQ: Any?,
    @JvmField val slotR: Any?,
) : Function2<r_2, Int, Unit> {

    /**
     * Kind 0 stores the PdfViewer arguments in the same order the kind 0 branch reads them back,
     * from source in slotI through onViewerReady in slotR.
     */
    constructor(
        source: PdfSource,
        modifier: p_2,
        state: PdfViewerState,
        options: PdfOptions,
        lifecycleOwner: LifecycleOwner,
        statusListener: StatusListener?,
        config: PdfViewerConfig,
        onViewerReady: ((PdfRendererView) -> Unit)?,
        flags: Int,
    ) : this(0, source, modifier, state, options, lifecycleOwner, statusListener, config, onViewerReady)

    /**
     * Kind 2 puts modifier in slotZ, second, although it is the seventh parameter here. The kind 2
     * branch reads slotZ back as the modifier and passes it seventh to EntryScreen, so both orders
     * must be kept in step.
     */
    constructor(
        entry: EntryItem,
        repository: EntryRepository,
        preferences: ViewerPreferences,
        label: String,
        downloads: DownloadTracker,
        session: SessionState,
        modifier: p_2,
        onResult: Function1<*, *>,
        flags: Int,
    ) : this(2, entry, modifier, repository, preferences, label, downloads, session, onResult)

    /**
     * General form for kind 1 and for the kinds passed on to UrlFieldContent; kind comes last here
     * but first in the primary constructor. For kind 1, slotI, slotM, slotN and slotO hold
     * nullable callbacks and slotZ, slotP, slotQ and slotR hold a1<Boolean> values.
     */
    constructor(
        slotI: Function<*>?,
        slotZ: Any?,
        slotM: Function<*>?,
        slotN: Any?,
        slotO: Any?,
        slotP: Any?,
        slotQ: Any?,
        slotR: Any?,
        kind: Int,
    ) : this(kind, slotI, slotZ, slotM, slotN, slotO, slotP, slotQ, slotR)

    override fun invoke(composer: r_2, changed: Int) {
        // Used only as the marker that composer.P() is compared against before each click action
        // is created.
        val empty = i1.m_2.a
        when (kind) {
            0 -> {
                // A fixed value goes through i1.b_2.F instead of changed, so this branch passes
                // the same value to PdfViewer on every call.
                PdfViewerComposables.PdfViewer(
                    slotI as PdfSource,
                    slotZ as p_2,
                    slotM as PdfViewerState,
                    slotN as PdfOptions,
                    slotO as LifecycleOwner,
                    slotP as StatusListener?,
                    slotQ as PdfViewerConfig,
                    slotR as ((PdfRendererView) -> Unit)?,
                    composer,
                    i1.b_2.F(100663353),
                )
            }
            1 -> {
                val onClose = slotI as (() -> Unit)?
                val isActive = slotZ as a1<Boolean>
                // None of the three action callbacks is invoked in this branch. Whether each is
                // null only decides which buttons appear, and clicks go to a StateAction built on
                // the matching a1 holder.
                val firstAction = slotM as (() -> Unit)?
                val secondAction = slotN as (() -> Unit)?
                val thirdAction = slotO as (() -> Unit)?
                val menuDialog = slotP as a1<Boolean>
                val firstActionDialog = slotQ as a1<Boolean>
                val thirdActionDialog = slotR as a1<Boolean>
                // The row and all its buttons are built only when S returns true for these bits of
                // changed; otherwise the else branch calls composer.V() and emits none of them.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Row layout node
                    val rowPolicy = e1_2.a(i_2.a, v1.c_2.S, composer, 0)
                    val hash = composer.T
                    // Folds the high 32 bits of T onto the low 32 bits before truncating to Int.
                    // For example, 0x0000000100000002 gives 1 xor 2 = 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.l()
                    val base = v1.m_2.f
                    val materialized = v1.a_2.c(composer, base)
                    val factory = j_2.b
                    composer.f0()
                    // The factory j_2.b is passed to k only when S is true; the other path calls
                    // p0 and never uses it.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // rowPolicy, locals, the key hash and materialized are applied in this order
                    // through the j_2 members f, e, g and d.
                    i1.b_2.C(composer, rowPolicy, j_2.f)
                    i1.b_2.C(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    // Skipped when S is false and P() already equals keyHash.
                    if (composer.S || composer.P() != keyHash) {
                        ComposerHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.C(composer, materialized, j_2.d)
                    // Only the close button calls its slot callback directly, and it appears only
                    // when onClose is given. Each arm here pairs its own b0 key with one p(false),
                    // and any edit to either arm should keep that pairing.
                    if (onClose != null) {
                        composer.b0(651207530)
                        val closeBackground = c2.u_2.k
                        val closeModifier = androidx.compose.foundation.a_2.b(base, closeBackground, n0.f_2.a)
                        val colorSchemeLocal = aa.e0_2.a
                        // The close tint follows the color scheme through m(), whereas the menu
                        // and first tints are fixed literals and the third uses c2.u_2.g.
                        val closeTint = (composer.j(colorSchemeLocal) as c0_2).m()
                        val closeColor: Long
                        // The same isActive test recurs for the menu, first and third buttons, so
                        // every button uses the same color choice. True gives c2.u_2.b unchanged;
                        // false passes 0.3F and the scheme's k() color to c2.u_2.b.
                        if (isActive.value) {
                            composer.b0(1683591429)
                            composer.p(false)
                            closeColor = c2.u_2.b
                        } else {
                            composer.b0(1683593016)
                            closeColor = c2.u_2.b(0.3F, (composer.j(colorSchemeLocal) as c0_2).k())
                            composer.p(false)
                        }
                        ButtonComposables.ToolbarButton(
                            closeModifier, onClose, false, false, false, null, 0L, 0L,
                            j0_2.b(closeBackground, closeColor, 0L, closeTint, 0L, composer, 244),
                            false, 0L, null, ToolbarButtonContents.close, composer, 0, 24576, 15868,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(652205730)
                        composer.p(false)
                    }
                    // background and rectangle are shared by the menu, first and third modifiers,
                    // each built separately from base.
                    val background = c2.u_2.k
                    val rectangle = n0.f_2.a
                    val menuModifier = androidx.compose.foundation.a_2.b(base, background, rectangle)
                    val menuTint = k0_2.d(4280391411L)
                    val menuColor: Long
                    if (isActive.value) {
                        composer.b0(1683623653)
                        composer.p(false)
                        menuColor = c2.u_2.b
                    } else {
                        composer.b0(1683625232)
                        menuColor = c2.u_2.b(0.3F, (composer.j(aa.e0_2.a) as c0_2).k())
                        composer.p(false)
                    }
                    val menuColors = j0_2.b(background, menuColor, 0L, menuTint, 0L, composer, 244)
                    // A StateAction is created only when P() returns the empty marker, and it is
                    // then handed to m0. menuDialog gets 6, firstActionDialog 7 and
                    // thirdActionDialog 8, and each number must stay with its holder if buttons
                    // are rearranged.
                    var openMenu = composer.P()
                    if (openMenu == empty) {
                        openMenu = StateAction(menuDialog, 6)
                        composer.m0(openMenu)
                    }
                    // The menu button does not depend on any callback slot and is emitted on every
                    // pass where the row is built.
                    ButtonComposables.ToolbarButton(
                        menuModifier, openMenu as () -> Unit, false, false, false, null, 0L, 0L, menuColors,
                        false, 0L, null, ToolbarButtonContents.menu, composer, 48, 24576, 15868,
                    )
                    // Both callbacks are needed. With only one of them set, the first action
                    // button is left out, and the else arm only calls b0 and p(false).
                    if (firstAction != null && secondAction != null) {
                        composer.b0(653364076)
                        val firstModifier = androidx.compose.foundation.a_2.b(base, background, rectangle)
                        val firstTint = k0_2.d(4283215696L)
                        val firstColor: Long
                        if (isActive.value) {
                            composer.b0(1683660421)
                            composer.p(false)
                            firstColor = c2.u_2.b
                        } else {
                            composer.b0(1683662008)
                            firstColor = c2.u_2.b(0.3F, (composer.j(aa.e0_2.a) as c0_2).k())
                            composer.p(false)
                        }
                        val firstColors = j0_2.b(background, firstColor, 0L, firstTint, 0L, composer, 244)
                        var openFirst = composer.P()
                        if (openFirst == empty) {
                            openFirst = StateAction(firstActionDialog, 7)
                            composer.m0(openFirst)
                        }
                        ButtonComposables.ToolbarButton(
                            firstModifier, openFirst as () -> Unit, false, false, false, null, 0L, 0L, firstColors,
                            false, 0L, null, ToolbarButtonContents.firstAction, composer, 48, 24576, 15868,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(654421858)
                        composer.p(false)
                    }
                    // This test is independent of the first button, so the third button can appear
                    // alone after the menu button.
                    if (thirdAction != null) {
                        composer.b0(654524747)
                        val thirdModifier = androidx.compose.foundation.a_2.b(base, background, rectangle)
                        val thirdTint = c2.u_2.g
                        val thirdColor: Long
                        if (isActive.value) {
                            composer.b0(1683697573)
                            composer.p(false)
                            thirdColor = c2.u_2.b
                        } else {
                            composer.b0(1683699160)
                            thirdColor = c2.u_2.b(0.3F, (composer.j(aa.e0_2.a) as c0_2).k())
                            composer.p(false)
                        }
                        val thirdColors = j0_2.b(background, thirdColor, 0L, thirdTint, 0L, composer, 244)
                        var openThird = composer.P()
                        if (openThird == empty) {
                            openThird = StateAction(thirdActionDialog, 8)
                            composer.m0(openThird)
                        }
                        ButtonComposables.ToolbarButton(
                            thirdModifier, openThird as () -> Unit, false, false, false, null, 0L, 0L, thirdColors,
                            false, 0L, null, ToolbarButtonContents.thirdAction, composer, 48, 24576, 15868,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(655614242)
                        composer.p(false)
                    }
                    // Ends the row with p(true), after each button arm has made its own p(false)
                    // call.
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            2 -> {
                // As in kind 0, changed is not forwarded; EntryScreen gets a fixed value through
                // i1.b_2.F.
                EntryComposables.EntryScreen(
                    slotI as EntryItem,
                    slotM as EntryRepository,
                    slotN as ViewerPreferences,
                    slotO as String,
                    slotP as DownloadTracker,
                    slotQ as SessionState,
                    slotZ as p_2,
                    slotR as Function1<*, *>,
                    composer,
                    i1.b_2.F(298569),
                )
            }
            // The other kinds (the address field's row) are now app.browser.ui2.UrlFieldContent.
            else -> app.browser.ui2.UrlFieldContent(slotI, slotZ, slotM, slotN, slotO, slotP, slotQ, slotR).invoke(composer, changed)
        }
    }
}
