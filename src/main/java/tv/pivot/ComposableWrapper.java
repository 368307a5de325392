/*
 * Stores the arguments of one of three composable calls so they can be replayed later as a
 * function of a Composer and an int. The variant picks the call: 0 lays out a lazy row through
 * AppHelpers.lazyRow, 1 a lazy column through ConnectionInitializer.lazyColumn, and any other
 * value a button through Buttons.button. The same untyped fields hold different argument types for
 * each variant and are cast back in invoke, so the constructor used and the variant must agree.
 * Each replay returns Unit.
 */
package tv.pivot;

import actions.SearchAction;

import buttons.Buttons;
import buttons.MessageLevelSwitchMap;

import core.AnyFunction;
import app.ui9.Unit;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import init.ConnectionInitializer;

import lambdas.ComposableLambda;

import compose.layout.GridCells;
import layout.HttpServiceConnection;
import layout.LayoutScopeHolder;

import runtime.ComposeHelpers;
import runtime.Composer;

import state.ListState;

import styles.ButtonStyle;

import app.support.AppHelpers;

import ui.Modifier2;
import ui.PlayerCommand;
import ui.ViewScopeHolder;

public final class ComposableWrapper implements n_2 {
    public final Modifier2 modifier;
    /**
     * Holds the ListState for variants 0 and 1, and the click callback for the button variant.
     */
    public final Object owner;
    public final Object source;
    /**
     * collector, source and timerProvider carry the per-variant middle arguments. For 0 they are
     * HttpServiceConnection, ViewScopeHolder and TvPivotOffsets; for 1 they are LayoutScopeHolder,
     * PlayerCommand and TvPivotOffsets; for the button they are ButtonStyle, MessageLevelSwitchMap
     * and SearchAction.
     */
    public final Object collector;
    public final Object timerProvider;
    public final int variant;
    public final int changed;
    public final boolean enabled;
    public final GridCells gridCells;
    public final AnyFunction content;
    public final int defaults;

    /**
     * This constructor serves the row and column: i3 becomes the variant, so callers pass 0 or 1
     * and put objects of the matching types in obj and obj2.
     */
    public ComposableWrapper(Modifier2 modifier2, ListState listState, GridCells gridCells, Object obj, Object obj2, TvPivotOffsets tvPivotOffsets, boolean z2, k_2 callback2, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier2;
        this.owner = listState;
        this.gridCells = gridCells;
        this.collector = obj;
        this.source = obj2;
        this.timerProvider = tvPivotOffsets;
        this.enabled = z2;
        this.content = callback2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * This button constructor always sets the variant to 2, which invoke handles in its default
     * branch.
     */
    public ComposableWrapper(a_2 clickCallback, Modifier2 modifier2, boolean z2, ButtonStyle buttonStyle, MessageLevelSwitchMap messageLevelSwitchMap, SearchAction searchAction, GridCells gridCells, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 2;
        this.owner = clickCallback;
        this.modifier = modifier2;
        this.enabled = z2;
        this.collector = buttonStyle;
        this.source = messageLevelSwitchMap;
        this.timerProvider = searchAction;
        this.gridCells = gridCells;
        this.content = composableLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ListState listState = (ListState) this.owner;
                HttpServiceConnection httpServiceConnection = (HttpServiceConnection) this.collector;
                ViewScopeHolder scopeHolder = (ViewScopeHolder) this.source;
                TvPivotOffsets tvPivotOffsets = (TvPivotOffsets) this.timerProvider;
                k_2 callback2 = (k_2) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Modifier2 modifier2 = this.modifier;
                // Sets the lowest bit of the saved changed mask and passes it through
                // ComposeHelpers.updateChangedFlags before forwarding. The defaults mask is
                // forwarded unchanged. The other branches do the same.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                int i = this.defaults;
                AppHelpers.lazyRow(modifier2, listState, this.gridCells, httpServiceConnection, scopeHolder, tvPivotOffsets, this.enabled, callback2, composer, changedFlags, i);
                break;
            case 1:
                ListState listState2 = (ListState) this.owner;
                LayoutScopeHolder scopeHolder2 = (LayoutScopeHolder) this.collector;
                PlayerCommand playerCommand = (PlayerCommand) this.source;
                TvPivotOffsets tvPivotOffsets2 = (TvPivotOffsets) this.timerProvider;
                k_2 callback22 = (k_2) this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier2 modifier22 = this.modifier;
                int changedFlags2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                int i2 = this.defaults;
                ConnectionInitializer.lazyColumn(modifier22, listState2, this.gridCells, scopeHolder2, playerCommand, tvPivotOffsets2, this.enabled, callback22, composer2, changedFlags2, i2);
                break;
            default:
                Buttons.button((a_2) this.owner, this.modifier, this.enabled, (ButtonStyle) this.collector, (MessageLevelSwitchMap) this.source, (SearchAction) this.timerProvider, this.gridCells, (ComposableLambda) this.content, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
