/*
 * Draws one of five Compose screens from a single lambda: a news feed item, a vertical or
 * horizontal list, a row of shortcut buttons, or a full-size host for an Android View. The choice
 * depends on a mode number fixed when the object is built. Each secondary constructor packs its
 * arguments into six untyped slots plus an enabled flag in a fixed order. invoke casts them back
 * in the same order, so a constructor and its branch must change together. Every branch emits its
 * UI through groups, nodes and remembered values, or skips to the group end when the change bits
 * report nothing new; the news feed branch is the exception and always calls through.
 */
package app.ui.content

import accounts.Account
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.viewinterop.AndroidView
import articles.ArticlesDao
import buttons.FocusButton
import checks.ShortcutChecks
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.internal.measurement.u3_2
import contents.ButtonContents
import effects.SessionEffect
import icons.AppIcons
import listeners.FocusStateListener
import nodes.NodeUpdates
import session.ViewSession
import shortcuts.ShortcutItem
import viewhost.ViewCallback
import viewhost.ViewConfig
import viewhost.ViewHostState
import viewhost.ViewOption

/**
 * The primary constructor is private, so instances come only from the secondary constructors; mode
 * picks the branch in invoke, and first through sixth keep their real types only through the casts
 * there, so a slot filled with the wrong type fails as a ClassCastException during composition
 * rather than at construction.
 */
class ScreenContent private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val enabled: Boolean,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Mode 4 layout: first=session, second=config, third=firstOption, fourth=secondOption,
     * fifth=state, sixth=onEvent, which is the order showViewHost casts them back in.
     */
    constructor(
        config: ViewConfig,
        firstOption: ViewOption,
        secondOption: ViewOption,
        state: ViewHostState,
        session: ViewSession,
        onEvent: (Any?) -> Unit,
        enabled: Boolean
    ) : this(4, session, config, firstOption, enabled, secondOption, state, onEvent)

    /**
     * Mode 0 stores onClick in fifth and onAction in sixth; changedFlags is accepted but not
     * stored anywhere.
     */
    constructor(
        modifier: Modifier,
        articlesDao: ArticlesDao,
        account: Account?,
        enabled: Boolean,
        feed: NewsFeed,
        onAction: (Any?) -> Unit,
        onClick: () -> Unit,
        changedFlags: Int
    ) : this(0, modifier, articlesDao, account, enabled, feed, onClick, onAction)

    /**
     * The caller's mode is stored as given: 1 selects the vertical list and 2 the horizontal one,
     * whose casts of arrangement and alignment (fourth and fifth) differ; any value other than 0
     * to 3 routes to showViewHost.
     */
    constructor(
        modifier: Modifier,
        listState: i0.v_2,
        contentPadding: g0.z0_2,
        arrangement: Any?,
        alignment: Any?,
        enabled: Boolean,
        content: (Any?) -> Unit,
        mode: Int
    ) : this(mode, modifier, listState, contentPadding, enabled, arrangement, alignment, content)

    /**
     * Mode 3 layout: first=item, second=isActive, third=onSecondClick, fourth=focusState,
     * fifth=onFirstClick, sixth=clickState.
     */
    constructor(
        enabled: Boolean,
        item: ShortcutItem,
        onFirstClick: (() -> Unit)?,
        isActive: MutableState<*>,
        onSecondClick: (() -> Unit)?,
        focusState: MutableState<*>,
        clickState: MutableState<*>
    ) : this(3, item, isActive, onSecondClick, enabled, focusState, onFirstClick, clickState)

    override fun invoke(composer: Composer, changed: Int) {
        fun showNewsFeedItem(composer: Composer, changed: Int) {
            // Runs on every call with no skip check, and the final argument is i1.b_2.F(71) rather
            // than the incoming changed value; sixth (the action) goes before fifth (the click) to
            // match NewsFeedItem's parameter order.
            NewsFeedItem(
                first as Modifier,
                second as ArticlesDao,
                third as Account?,
                enabled,
                fourth as NewsFeed,
                sixth as (Any?) -> Unit,
                fifth as () -> Unit,
                composer,
                i1.b_2.F(71)
            )
        }

        fun showVerticalList(composer: Composer, changed: Int) {
            // The body runs when the low two bits of changed are not 2; with 2, meaning no
            // reported change, the composer may skip it. For example changed=6 gives 6 and 3 = 2,
            // so it may skip, while changed=5 gives 1 and always runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Passes null for the sixth and eighth arguments and 0, 320 as trailing flags; the
                // horizontal branch below is identical apart from the called function and the
                // casts of fourth and fifth.
                tt.l.c(
                    first as Modifier,
                    second as i0.v_2,
                    third as g0.z0_2,
                    fourth as g0.h_2,
                    fifth as v1.f_2,
                    null,
                    enabled,
                    null,
                    sixth as (Any?) -> Unit,
                    composer,
                    0,
                    320
                )
            } else {
                // Skipping leaves the content emitted by the previous composition in place.
                composer.skipToGroupEnd()
            }
        }

        fun showHorizontalList(composer: Composer, changed: Int) {
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                tt.l.d(
                    first as Modifier,
                    second as i0.v_2,
                    third as g0.z0_2,
                    fourth as g0.f_2,
                    fifth as v1.g_2,
                    null,
                    enabled,
                    null,
                    sixth as (Any?) -> Unit,
                    composer,
                    0,
                    320
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        fun showShortcutButtons(composer: Composer, changed: Int) {
            val item = first as ShortcutItem
            val onFirstClick = fifth as (() -> Unit)?
            val isActive: State<*> = second as MutableState<*>
            val onSecondClick = third as (() -> Unit)?
            val focusState = fourth as MutableState<*>
            val clickState = sixth as MutableState<*>
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // When enabled is true, only the shortcut icon is drawn, and only if
                // ShortcutChecks.hasShortcut(item.key) holds; when it is false, the row of buttons
                // is drawn instead.
                if (enabled) {
                    composer.startReplaceGroup(-90777445)
                    if (ShortcutChecks.hasShortcut(item.key)) {
                        composer.startReplaceGroup(-90716375)
                        aa.n0_2.b(
                            AppIcons.shortcut(),
                            u3_2.S(R.string.shortcuts, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group with its own key still marks which branch ran, so
                        // toggling between icon and no icon replaces the stored slots instead of
                        // misaligning them.
                        composer.startReplaceGroup(-90513604)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-90410250)
                    // Row node holding the two buttons
                    val rowPolicy = g0.e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts and are then written into it by the Updater calls
                    // below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A node is created only while inserting for the first time; otherwise the
                    // existing node is reused. Every Updater set must come after this step, and
                    // the buttons emitted before endNode become the row's children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, so unchanged recompositions skip that node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    // The first button appears only when onFirstClick is non-null, and that lambda
                    // is used directly as its click action.
                    if (onFirstClick != null) {
                        composer.startReplaceGroup(-1248307166)
                        // Remembered with no key check: the listener is built once on first
                        // composition and reused afterwards, so it keeps the focusState instance
                        // it was given then; the numbers 7 and 8 are the only difference between
                        // the two buttons' listeners.
                        var focusListener = composer.rememberedValue()
                        if (focusListener === Composer.Empty) {
                            focusListener = FocusStateListener(focusState, 7)
                            composer.updateRememberedValue(focusListener)
                        }
                        val focusModifier =
                            androidx.compose.ui.focus.a_2.a(Modifier, focusListener as (Any?) -> Unit)
                        val containerColor = c2.u_2.k
                        // The focus listener sits first in the modifier chain, and the container
                        // color is painted as a background behind the button.
                        val buttonModifier = focusModifier.background(containerColor, n0.f_2.a)
                        val buttonShape = aa.j0_2.a
                        // Passed as the fourth color argument; the second button uses c2.u_2.g in
                        // the same position.
                        val focusedColor = Color(0xFF4E9EFF)
                        // isActive must hold a non-null Boolean or the cast throws; the active
                        // case uses c2.u_2.b as is, while the inactive case builds its color from
                        // 0.3F and a value read through composer.consume.
                        val contentColor = if (isActive.value as Boolean) {
                            composer.startReplaceGroup(1206679043)
                            composer.endReplaceGroup()
                            c2.u_2.b
                        } else {
                            composer.startReplaceGroup(1206680630)
                            val dimmed = c2.u_2.b(0.3F, (composer.consume(aa.e0_2.a) as aa.c0_2).k())
                            composer.endReplaceGroup()
                            dimmed
                        }
                        val colors = aa.j0_2.b(containerColor, contentColor, 0L, focusedColor, 0L, composer, 244)
                        composer.startReplaceGroup(1206685642)
                        composer.endReplaceGroup()
                        FocusButton(
                            buttonModifier,
                            onFirstClick,
                            false,
                            false,
                            false,
                            null,
                            0L,
                            0L,
                            colors,
                            false,
                            0L,
                            null,
                            ButtonContents.primary,
                            composer,
                            0,
                            24576,
                            15868
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1247145596)
                        composer.endReplaceGroup()
                    }
                    // onSecondClick only decides whether this button appears; its actual click
                    // action is the remembered StateAction built over clickState.
                    if (onSecondClick != null) {
                        composer.startReplaceGroup(-1247036724)
                        var focusListener = composer.rememberedValue()
                        if (focusListener === Composer.Empty) {
                            focusListener = FocusStateListener(focusState, 8)
                            composer.updateRememberedValue(focusListener)
                        }
                        val focusModifier =
                            androidx.compose.ui.focus.a_2.a(Modifier, focusListener as (Any?) -> Unit)
                        val containerColor = c2.u_2.k
                        val buttonModifier = focusModifier.background(containerColor, n0.f_2.a)
                        val buttonShape = aa.j0_2.a
                        val focusedColor = c2.u_2.g
                        val contentColor = if (isActive.value as Boolean) {
                            composer.startReplaceGroup(1206719683)
                            composer.endReplaceGroup()
                            c2.u_2.b
                        } else {
                            composer.startReplaceGroup(1206721270)
                            val dimmed = c2.u_2.b(0.3F, (composer.consume(aa.e0_2.a) as aa.c0_2).k())
                            composer.endReplaceGroup()
                            dimmed
                        }
                        val colors = aa.j0_2.b(containerColor, contentColor, 0L, focusedColor, 0L, composer, 244)
                        // Like the focus listeners, this is created once without a key, so it
                        // keeps the clickState from the first composition.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Empty) {
                            onClick = StateAction(clickState, 12)
                            composer.updateRememberedValue(onClick)
                        }
                        FocusButton(
                            buttonModifier,
                            onClick as () -> Unit,
                            false,
                            false,
                            false,
                            null,
                            0L,
                            0L,
                            colors,
                            false,
                            0L,
                            null,
                            ButtonContents.secondary,
                            composer,
                            48,
                            24576,
                            15868
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1245792508)
                        composer.endReplaceGroup()
                    }
                    // Closes the row after both optional buttons, then the outer group opened for
                    // the disabled case.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        fun showViewHost(composer: Composer, changed: Int) {
            val session = first as ViewSession
            val config = second as ViewConfig
            val firstOption = third as ViewOption
            val secondOption = fourth as ViewOption
            val state = fifth as ViewHostState
            val onEvent = sixth as (Any?) -> Unit
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // changedInstance compares by identity, so the effect is rebuilt only when a
                // different session or config object arrives; changes to other inputs leave it
                // alone.
                val effectChanged = composer.changedInstance(session) or composer.changedInstance(config)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === Composer.Empty) {
                    effect = SessionEffect(session, config, null, 14)
                    composer.updateRememberedValue(effect)
                }
                // The remembered effect is handed to i1.b_2.g together with Unit.
                i1.b_2.g(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                val backgroundColor = c2.u_2.b
                val shape = RectangleShape
                val boxModifier = Modifier.fillMaxSize().background(backgroundColor, shape)
                // Box node holding the hosted view
                val boxPolicy = g0.n_2.d(v1.c_2.f, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The hosted view gets the same background and full size as its surrounding box.
                val viewModifier = Modifier.background(backgroundColor, shape).fillMaxSize()
                val isEnabled = enabled
                // Uses or rather than || so that every changed call runs: each call reads and
                // updates the next slot in order, and short-circuiting would leave later slots
                // unread and shift them on the next pass. The three checks list their inputs in
                // slightly different orders, which works only because each order stays fixed
                // across compositions.
                val factoryChanged = composer.changedInstance(firstOption) or composer.changed(isEnabled) or
                    composer.changedInstance(secondOption) or composer.changedInstance(config) or
                    composer.changedInstance(state) or composer.changedInstance(session) or
                    composer.changed(onEvent)
                var factory = composer.rememberedValue()
                if (factoryChanged || factory === Composer.Empty) {
                    // The factory, onRelease and update callbacks are built from the same seven
                    // inputs and differ only in the trailing 2, 3 or 4; each is rebuilt whenever
                    // any of those inputs changes.
                    factory = ViewCallback(firstOption, config, state, isEnabled, session, onEvent, secondOption, 2)
                    composer.updateRememberedValue(factory)
                }
                val releaseChanged = composer.changedInstance(firstOption) or composer.changed(isEnabled) or
                    composer.changedInstance(secondOption) or composer.changedInstance(config) or
                    composer.changedInstance(state) or composer.changedInstance(session) or
                    composer.changed(onEvent)
                var onRelease = composer.rememberedValue()
                if (releaseChanged || onRelease === Composer.Empty) {
                    onRelease = ViewCallback(firstOption, config, state, isEnabled, session, onEvent, secondOption, 3)
                    composer.updateRememberedValue(onRelease)
                }
                val updateChanged = composer.changedInstance(firstOption) or composer.changedInstance(config) or
                    composer.changed(isEnabled) or composer.changedInstance(secondOption) or
                    composer.changedInstance(state) or composer.changedInstance(session) or
                    composer.changed(onEvent)
                var update = composer.rememberedValue()
                if (updateChanged || update === Composer.Empty) {
                    update = ViewCallback(firstOption, config, state, isEnabled, session, onEvent, secondOption, 4)
                    composer.updateRememberedValue(update)
                }
                // Following AndroidView's parameters, the null is the onReset slot. The factory
                // creates the View, update runs after creation and again on recomposition, and
                // onRelease runs when the view leaves the composition.
                AndroidView(
                    factory as (Context) -> View,
                    viewModifier,
                    null,
                    onRelease as (View) -> Unit,
                    update as (View) -> Unit,
                    composer,
                    48,
                    4
                )
                // Closing the box after AndroidView makes the hosted view its only child.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }

        // The mode is fixed at construction, so the same instance always draws the same screen;
        // any value other than 0 to 3 selects the view host.
        when (mode) {
            0 -> showNewsFeedItem(composer, changed)
            1 -> showVerticalList(composer, changed)
            2 -> showHorizontalList(composer, changed)
            3 -> showShortcutButtons(composer, changed)
            else -> showViewHost(composer, changed)
        }
    }
}
