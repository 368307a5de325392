/*
 * Holds up to four arguments and an int of change flags, so a composable function can be called
 * later through a two-argument invoke that receives a Composer and an Integer. The kind selects
 * one of thirteen targets: cases 0 to 11 and a default. The constructors fill the four untyped
 * slots in different orders. invoke casts each slot back to the type that kind's target needs,
 * then forwards the Composer together with flags recomputed through updateChangedFlags. The
 * Integer argument is unboxed but its value is never used, and every branch returns Unit.
 */
package app.compose;

import android.support.v4.media.session.LifecycleEffects;

import androidx.lifecycle.LifecycleOwner;

import ads.whale.WhaleAdHelper;

import analytics.AnalyticsTracker;

import app.background.BackgroundLayout;

import app.browser.ui2.BrowserToolbarKt;

import app.ui9.Unit;

import app.db.entity.Bookmark;
import app.db.entity.BookmarksFolder;

import app.download.ui.DownloadsScreenKt;

import app.downloads.DownloadsLoader;

import app.feedback.ComposeDialogsKt;

import app.home.HomeScreenKt;

import app.material.MaterialClickables;
import app.ui5.SyncController;

import app.nativeads.NativeAdComposables;

import app.relay.EventBridge;

import app.search3.SourceLabel;

import app.sync.BookmarksRep;

import app.ui.dialogs.BookmarkDialogs;

import androidx.compose.runtime.internal.ComposableLambda;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import modifier.Modifier2;

import navigation.NavButtonStyle;
import navigation.NavCallback;
import navigation.NavComposables;

import prefs.AppPrefs;

import remotecontrol.HitTestType;
import remotecontrol.RemoteControlState;

import runtime.ComposeHelpers;
import runtime.Composer;

/**
 * Generic wrapper that delegates invoke(Composer, Int) to a wrapped callback,
 * passing additional fixed arguments through. Used to adapt typed invokers to
 * the Composable lambda interface.
 */
public final class ComposeCallWrapper implements n_2 {
    /**
     * The dedicated constructors fix this at 2, 5, 9 or 11, and the other two constructors take it
     * from the caller. Any value outside 0 to 11 runs the default MenuItem branch.
     */
    public final int kind;
    /**
     * These slots are untyped, and their meaning depends on the kind. If a constructor fills them
     * differently from how invoke casts them for that kind, the error is a ClassCastException at
     * invoke time, not at construction.
     */
    public final Object first;
    public final Object content;
    public final Object second;
    public final Object third;
    /**
     * Set once at construction and never modified. invoke derives each call's flags from it with
     * updateChangedFlags.
     */
    public final int flags;

    // Inner: WhaleAdHelper, ClickCallback, ClickCallback, ClickCallback
    public ComposeCallWrapper(WhaleAdHelper whaleAdHelper, a_2 content, a_2 clickCallback2, a_2 clickCallback3, int i) {
        // Kind 11 reads first as the helper and content, second and third as the three callbacks,
        // which matches this assignment.
        this.kind = 11;
        this.first = whaleAdHelper;
        this.content = content;
        this.second = clickCallback2;
        this.third = clickCallback3;
        this.flags = i;
    }

    /**
     * Puts the first three arguments into first, second and third, and the fourth into content.
     * This is the layout that kinds 0, 1, 4, 7, 8, 10 and the default read.
     */
    public ComposeCallWrapper(Object obj, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.content = obj4;
        this.flags = i;
    }

    // Inner: ClickCallback, Modifier2, Object, Object
    public ComposeCallWrapper(a_2 content, Modifier2 modifier2, Object obj2, Object obj3, int i, int i2) {
        // This constructor puts the callback in content and the modifier in first, which is the
        // layout kinds 3 and 6 read back.
        this.kind = i2;
        this.content = content;
        this.first = modifier2;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
    }

    // Inner: Callback2, ClickCallback, DownloadsLoader, AppPrefs
    public ComposeCallWrapper(k_2 callback2, a_2 content, DownloadsLoader downloadsLoader, AppPrefs appPrefs, int i) {
        // Kind 9 reads second as the two-argument callback, third as the loader and first as the
        // preferences. That is why the assignments here do not follow the parameter order.
        this.kind = 9;
        this.second = callback2;
        this.content = content;
        this.third = downloadsLoader;
        this.first = appPrefs;
        this.flags = i;
    }

    // Inner: SourceLabel, ClickCallback, ClickCallback, ClickCallback
    public ComposeCallWrapper(SourceLabel sourceLabel, a_2 content, a_2 clickCallback2, a_2 clickCallback3, int i, int i2) {
        // The stored flags come from i2, and kind 5 passes them to ClickableCard unchanged as its
        // final argument.
        this.kind = 5;
        this.first = sourceLabel;
        this.content = content;
        this.second = clickCallback2;
        this.third = clickCallback3;
        this.flags = i2;
    }

    // Inner: Bookmark, BookmarksRep, ClickCallback, Callback2
    public ComposeCallWrapper(Bookmark bookmark, BookmarksRep bookmarksRep, a_2 content, k_2 callback2, int i) {
        // Kind 2 reads the one-argument-free callback from content and the two-argument callback
        // from third, the order BookmarkDialog receives them in.
        this.kind = 2;
        this.first = bookmark;
        this.second = bookmarksRep;
        this.content = content;
        this.third = callback2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The cast of obj2 to Integer still runs even though its value is ignored. A non-Integer
        // argument throws ClassCastException, and null throws NullPointerException.
        switch (i) {
            case 0:
                AppPrefs consentManager = (AppPrefs) this.first;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.second;
                EventBridge eventBridge = (EventBridge) this.third;
                a_2 callback0 = (a_2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags are ORed with 1 before updateChangedFlags. Most branches use
                // this pattern; kinds 5 and 7 do not.
                SettingsComponents.showConsentDialog(consentManager, analyticsTracker, eventBridge, callback0, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                BookmarksRep bookmarksRep = (BookmarksRep) this.first;
                BookmarksFolder bookmarksFolder = (BookmarksFolder) this.second;
                k_2 callback2_0 = (k_2) this.third;
                a_2 callback0_0 = (a_2) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // FolderDialog takes the flags first and the folder last, so its argument order
                // differs from the order the fields are read in.
                BookmarkDialogs.FolderDialog(ComposeHelpers.updateChangedFlags(this.flags | 1), bookmarksRep, composer2, callback0_0, callback2_0, bookmarksFolder);
                return Unit.INSTANCE;
            case 2:
                Bookmark bookmark = (Bookmark) this.first;
                BookmarksRep bookmarksRep2 = (BookmarksRep) this.second;
                a_2 callback0_1 = (a_2) this.content;
                k_2 callback2_1 = (k_2) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BookmarkDialogs.BookmarkDialog(bookmark, bookmarksRep2, callback0_1, callback2_1, composer3, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                a_2 callback0_2 = (a_2) this.content;
                Modifier2 modifier3 = (Modifier2) this.first;
                HitTestType hitTestType = (HitTestType) this.second;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MaterialClickables.ClickableItem(callback0_2, modifier3, hitTestType, composableLambda, composer4, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                RemoteControlState remoteControlState = (RemoteControlState) this.first;
                ComposableLambda composableLambda2 = (ComposableLambda) this.second;
                SyncController syncController = (SyncController) this.third;
                ComposableLambda composableLambda3 = (ComposableLambda) this.content;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                BackgroundLayout.show(remoteControlState, composableLambda2, syncController, composableLambda3, composer5, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                SourceLabel sourceLabel = (SourceLabel) this.first;
                a_2 callback0_3 = (a_2) this.content;
                a_2 callback0_4 = (a_2) this.second;
                a_2 callback0_5 = (a_2) this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, the constant 1 goes through updateChangedFlags here,
                // and the stored flags are passed raw as a separate seventh argument.
                BrowserToolbarKt.ClickableCard(sourceLabel, callback0_3, callback0_4, callback0_5, composer6, ComposeHelpers.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 6:
                a_2 callback0_6 = (a_2) this.content;
                Modifier2 modifier4 = (Modifier2) this.first;
                NavButtonStyle navButtonStyle = (NavButtonStyle) this.second;
                NavCallback navCallback = (NavCallback) this.third;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavComposables.NavButton(callback0_6, modifier4, navButtonStyle, navCallback, composer7, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ComposableLambda composableLambda4 = (ComposableLambda) this.first;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored lambda is invoked directly with second, third and content as its
                // arguments. Here 1 is ORed onto the result of updateChangedFlags rather than onto
                // the flags passed in.
                composableLambda4.invoke(this.second, this.third, this.content, composer8, ComposeHelpers.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 8:
                Boolean bool = (Boolean) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                k_2 callback2_2 = (k_2) this.content;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // second is passed without a cast, so observe receives it as a plain Object of
                // whatever type was stored.
                LifecycleEffects.observe(bool, this.second, lifecycleOwner, callback2_2, composer9, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                k_2 callback2_3 = (k_2) this.second;
                a_2 callback0_7 = (a_2) this.content;
                DownloadsLoader downloadsLoader = (DownloadsLoader) this.third;
                AppPrefs appPrefs = (AppPrefs) this.first;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                DownloadsScreenKt.showDownloadsScreen(callback2_3, callback0_7, downloadsLoader, appPrefs, composer10, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                String str = (String) this.first;
                n_2 function2 = (n_2) this.second;
                ComposableLambda composableLambda6 = (ComposableLambda) this.third;
                ComposableLambda composableLambda7 = (ComposableLambda) this.content;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The string from first and the two-argument function from second are forwarded
                // together with both composable lambdas.
                NativeAdComposables.NativeAdContainer(str, function2, composableLambda6, composableLambda7, composer11, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                WhaleAdHelper whaleAdHelper = (WhaleAdHelper) this.first;
                a_2 callback0_8 = (a_2) this.content;
                a_2 callback0_9 = (a_2) this.second;
                a_2 callback0_10 = (a_2) this.third;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeDialogsKt.IncognitoPromoDialog(whaleAdHelper, callback0_8, callback0_9, callback0_10, composer12, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Covers kind 12 and every other unmatched value. It reads two strings, a modifier and
            // a callback.
            default:
                String str2 = (String) this.first;
                Modifier2 modifier5 = (Modifier2) this.second;
                String str3 = (String) this.third;
                k_2 callback2_4 = (k_2) this.content;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                HomeScreenKt.MenuItem(str2, modifier5, str3, callback2_4, composer13, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
