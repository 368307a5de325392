/*
 * Holds the full argument list for BrowserToolbarKt.BrowserToolbar and replays it when invoked.
 * The composer is the first invoke argument; the second is ignored, and the stored changedFlags,
 * low bit set and passed through F, supplies the flags. All five callbacks are wrapped as method
 * references on the way through.
 */
package app.browser.ui2;

import analytics.AnalyticsTracker;

import app.ads2.ServerApi;

import app.browser.BrowserState;

import app.loading.progress.CursorController;

import app.webview2.WebTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import prefs.AppPrefs;
import prefs.ViewPortState;

public final class SettingsFormComposable implements Function2 {
    public final AppPrefs config;
    public final v1.p_2 modifier;
    public final boolean fullScreen;
    public final ViewPortState strings;
    public final AnalyticsTracker host;
    public final ServerApi theme;
    public final WebTab model;
    public final CursorController uiState;
    public final long timeoutMillis;
    public final Function0 onSave;
    public final BrowserState inset;
    public final Function0 onCancel;
    public final Function0 onReset;
    public final int changedFlags;
    public final Function0 onOpen;
    public final Function0 onClose;

    /**
     * Parameters are in the same order as the BrowserToolbar call in invoke, which only appends
     * the composer and flags, so adding a parameter means changing both in step.
     */
    public SettingsFormComposable(v1.p_2 modifier, AnalyticsTracker host, WebTab model, CursorController uiState, AppPrefs config, ServerApi theme, ViewPortState strings, long timeoutMillis, boolean fullScreen, BrowserState inset, Function0 onSave, Function0 onCancel, Function0 onReset, Function0 onOpen, Function0 onClose, int changedFlags) {
        this.modifier = modifier;
        this.host = host;
        this.model = model;
        this.uiState = uiState;
        this.config = config;
        this.theme = theme;
        this.strings = strings;
        this.timeoutMillis = timeoutMillis;
        this.fullScreen = fullScreen;
        this.inset = inset;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        i1.r_2 composer = (i1.r_2) obj;
        // Lowest bit set before F: a stored 0 becomes 1, a stored 1 stays 1.
        int flags = i1.b_2.F(this.changedFlags | 1);
        // onSave, onCancel, onReset, onOpen and onClose must all be non-null: each bound method
        // reference is evaluated here and throws NullPointerException on a null target before
        // BrowserToolbar is called.
        BrowserToolbarKt.BrowserToolbar(this.modifier, this.host, this.model, this.uiState, this.config, this.theme, this.strings, this.timeoutMillis, this.fullScreen, this.inset, this.onSave::invoke, this.onCancel::invoke, this.onReset::invoke, this.onOpen::invoke, this.onClose::invoke, composer, flags);
        return Unit.INSTANCE;
    }
}
