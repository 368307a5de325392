/*
 * Continuation object for a suspended WebViewDialogController.handleBackPress call; on resume it
 * stores the result and calls that method again with itself.
 */
package app.webscreen;

import com.common.components.webviewdialog.WebViewDialogController;

import ap.c_2;

import kotlin.coroutines.Continuation;

public final class HandleBackPressContinuation extends c_2 {
    public Object result;
    public int label;
    public final WebViewDialogController controller;

    public HandleBackPressContinuation(WebViewDialogController webViewDialogController, Continuation continuation) {
        super(continuation);
        this.controller = webViewDialogController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits for the method to read.
        this.label |= Integer.MIN_VALUE;
        return this.controller.handleBackPress(this);
    }
}
