/*
 * A single Disposable that runs one of twenty-one cleanup actions, picked by kind, on the stored
 * target. Each branch casts the target to the type it expects, so a mismatched kind and target
 * fails with ClassCastException when dispose runs. The branches release, dismiss, cancel or null
 * out references held by UI, ad, player and web-view objects.
 */
package app.launch;

import android.view.ActionMode;
import android.view.View;

import androidx.lifecycle.s0_2;

import ads.whale.WhaleAdHelper;

import analytics.AnalyticsTracker;
import analytics.CloseEvent;

import app.browser.BrowserState;

import consent.ConsentHolder;

import app.service.ContentHost;
import app.service.ScopedChannel;

import kotlinx.coroutines.Job;

import launcher.ScopeHolder;

import app.main.ZeusAppViewModel;

import app.permissions.PermissionGroupState;

import app.player.controls.BottomPlayerController;

import remotecontrol.RemoteDialog;
import remotecontrol.RemoteOverlay;

import runtime.Disposable;

import scroll.ScrollSnapshot;

import selection.ActionModeHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.StateHolder;

import app.actions2.TabManager;

import tasks.TaskHandle;

import text.TextFieldState;

import ui.DialogHolder;
import app.ui5.SyncController;

import app.exoplayer.OutstreamVideoAdHelper;

import views.PopUpWebChromeClient;
import views.TaskOwner;
import views.ViewCallbackHolder;

import app.webview2.WebViewPagerController;

public final class DisposableAdapter implements Disposable {
    public final int kind;
    public final Object target;

    public DisposableAdapter(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                LauncherHolder holder = (LauncherHolder) target;
                ScopeHolder launcher = holder.value;
                // Case 0 requires LauncherHolder.value to be set; disposing before a launcher is
                // attached throws rather than doing nothing.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                } else {
                    launcher.release();
                }
                return;
            }
            case 1: {
                DialogHolder holder = (DialogHolder) target;
                holder.dismiss();
                holder.cleanup.release();
                return;
            }
            case 2: {
                WhaleAdHelper helper = (WhaleAdHelper) target;
                MutableStateFlow flow = helper.playerClosingFlow;
                Boolean initial = Boolean.FALSE;
                flow.getClass();
                flow.compareAndSet(null, initial);
                return;
            }
            case 3: {
                SyncController controller = (SyncController) target;
                // Cancelling is skipped when no job is pending, and the field itself is left as it
                // is.
                Job job = controller.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
            case 4: {
                BrowserState state = (BrowserState) target;
                state.progress.setValue(null);
                state.errorMessage.setValue(null);
                return;
            }
            case 5: {
                OutstreamVideoAdHelper helper = (OutstreamVideoAdHelper) target;
                // This branch only reports a CloseEvent to the helper's tracker; nothing is
                // released.
                AnalyticsTracker.trackEvent(helper.appTracking, new CloseEvent());
                return;
            }
            case 6: {
                BottomPlayerController controller = (BottomPlayerController) target;
                // Cases 6, 7, 12 and 13 only drop a back-reference, so the target no longer points
                // at its view, callback, listener or events handler.
                controller.panelView = null;
                return;
            }
            case 7: {
                ViewCallbackHolder holder = (ViewCallbackHolder) target;
                holder.callback = null;
                return;
            }
            case 8: {
                TaskOwner owner = (TaskOwner) target;
                // The task is marked inactive before the reference is dropped, so any other holder
                // of the TaskHandle sees it stopped; a null task just clears the field.
                TaskHandle task = owner.task;
                if (task != null) {
                    task.active = false;
                }
                owner.task = null;
                return;
            }
            case 9: {
                PopUpWebChromeClient client = (PopUpWebChromeClient) target;
                // Only sets a flag; the client object itself is left in place.
                client.dismissed = true;
                return;
            }
            case 10: {
                // Delegates to a new MenuCallbackDisposer built around the view model.
                new app.main.MenuCallbackDisposer((ZeusAppViewModel) target).dispose();
                return;
            }
            case 11: {
                TextFieldState state = (TextFieldState) target;
                state.clear();
                return;
            }
            case 12: {
                PermissionGroupState state = (PermissionGroupState) target;
                state.listener = null;
                return;
            }
            case 13: {
                WebViewPagerController controller = (WebViewPagerController) target;
                controller.setEventsHandler(null);
                return;
            }
            case 14: {
                // Case 14 tears down in order: it releases the consent object if there is one,
                // resets the state holder, finishes a live ActionMode, then drops the reference so
                // a second dispose skips finish.
                ActionModeHolder holder = (ActionModeHolder) target;
                StateHolder stateHolder = holder.stateHolder;
                ConsentHolder consent = stateHolder.consent;
                if (consent != null) {
                    consent.release();
                }
                stateHolder.reset();
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                holder.actionMode = null;
                return;
            }
            case 15: {
                ContentHost host = (ContentHost) target;
                // The state holds the current ScopedChannel; null means there is nothing to close.
                ScopedChannel channel = (ScopedChannel) host.state.getValue();
                if (channel != null) {
                    channel.close();
                }
                return;
            }
            case 16: {
                ScrollSnapshot snapshot = (ScrollSnapshot) target;
                // Runs the snapshot's stored callback; a null callback would throw
                // NullPointerException here.
                snapshot.callback.invoke();
                return;
            }
            case 17: {
                RemoteDialog dialog = (RemoteDialog) target;
                dialog.dismiss();
                dialog.cleanup.release();
                return;
            }
            case 18: {
                RemoteOverlay overlay = (RemoteOverlay) target;
                overlay.hide();
                // removeViewImmediate detaches the overlay from the WindowManager synchronously,
                // after it has been hidden.
                s0_2.i(overlay, null);
                overlay.windowManager.removeViewImmediate(overlay);
                return;
            }
            case 19: {
                // Lets the screen turn off again once this view's owner is disposed.
                View view = (View) target;
                view.setKeepScreenOn(false);
                return;
            }
            default: {
                // Any kind above 19 lands here, so the target must be a TabManager.
                TabManager manager = (TabManager) target;
                manager.setActive(false);
                return;
            }
        }
    }
}
