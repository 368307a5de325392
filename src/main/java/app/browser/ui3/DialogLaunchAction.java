/*
 * No-argument action whose five untyped slots are cast differently for each kind. Kind 0 launches
 * a BrowserCoroutineTask in the given task scope, handing it the suggestion repository, a history
 * query, a callback and a mutable value, and returns Unit. Any other kind rebuilds the page state
 * for fullscreen rendering from the current history item and a page snapshot, then returns
 * whatever the fullscreen state's lazy wrapper renders. The branches share no state; the casts
 * alone decide what each slot holds, so a caller must fill the slots in the order its kind
 * expects.
 */
package app.browser.ui3;

import concurrency.TaskDispatchers;
import concurrency.TaskScope;

import app.ui.content.BrowserCoroutineTask;

import kotlin.Unit;


import fullscreen.FullscreenState;

import kp.k_2;
import kp.a_2;

import page.PageState;

import recents.HistoryState;
import recents.ResultContent;

import results.ContentArea;
import results.ResultItem;

import runtime.MutableValue;

import app.search3.HistorySearchQuery;
import app.search3.SuggestionRepository;

import snapshots.PageSnapshot;

import app.core3.LazyWrapper;

public final class DialogLaunchAction implements a_2 {
    public final int kind;
    public final Object scope;
    public final Object repository;
    public final Object webController;
    public final Object onQuery;
    public final Object state;

    public DialogLaunchAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.scope = obj;
        this.repository = obj2;
        this.webController = obj3;
        this.onQuery = obj4;
        this.state = obj5;
    }

    @Override
    public final Object invoke() {
        ResultContent resultContent = null;
        switch (this.kind) {
            case 0:
                TaskScope taskScope = (TaskScope) this.scope;
                TaskDispatchers dispatchers = TaskDispatchers.INSTANCE;
                // In kind 0 the webController slot holds the HistorySearchQuery and onQuery holds
                // the callback; the task is started on fs.n0_2.b and this method returns without
                // waiting for it.
                fs.c0_2.C(taskScope, fs.n0_2.b, null, new BrowserCoroutineTask((SuggestionRepository) this.repository, (HistorySearchQuery) this.webController, (k_2) this.onQuery, (MutableValue) this.state, null, 9), 2);
                return Unit.INSTANCE;
            default:
                FullscreenState fullscreenState = (FullscreenState) this.scope;
                ContentArea contentArea = (ContentArea) this.repository;
                PageState pageState = (PageState) this.webController;
                HistoryState historyState = (HistoryState) this.onQuery;
                PageSnapshot pageSnapshot = (PageSnapshot) this.state;
                LazyWrapper lazyWrapper = (LazyWrapper) fullscreenState.wrapper;
                ResultItem current = historyState.current();
                // With no current history item, resultContent stays null and the copied page state
                // gets a null result content.
                if (current != null) {
                    resultContent = current.label();
                }
                // The inner copy sets the result content; the outer copy starts from that result
                // and adds the snapshot's current value, so render receives both changes.
                return lazyWrapper.render(contentArea, PageState.copy(PageState.copy(pageState, null, false, null, resultContent, 31), null, pageSnapshot.current(), null, null, 59));
        }
    }
}
