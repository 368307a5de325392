/*
 * Groups three effect bodies in one class, selected by kind. Kind 0 shows a connected toast and
 * runs a follow-up action when a bridge reports a connection. Kind 1 passes a new
 * BrowserContinuation, built from a string, a flag and a state, to fs.c0_2.C. Kind 2 keeps a
 * native text field's focus in line with a composable focus state. invoke copies the instance
 * through create, which casts each untyped field to its kind's type, and then runs invokeSuspend
 * with Unit. Every kind returns Unit without suspending.
 */
package app.compose;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mivodex.zeus.R;
import com.google.android.material.textfield.TextInputEditText;

import app.browser.BrowserContinuation;

import app.ui9.UiHelpersKt;
import app.ui9.Unit;

import app.core.Logger2;

import app.core2.LogState;

import app.relay.EventBridge;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kp.a_2;
import kp.n_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.MutableState;

import scheduling.IoDispatcher;

import ap.i_2;

public final class TextFieldFocusEffect extends i_2 implements n_2 {
    public final int kind;
    /**
     * Holds the EventBridge for kind 0, a CoroutineScope for kind 1, or a state holding the
     * EditText for kind 2.
     */
    public final Object owner;
    /**
     * Holds the Context for the toast in kind 0, the text in kind 1, or the initialized boolean
     * state in kind 2.
     */
    public final Object context;
    /**
     * In kind 0, true suppresses the toast and the action. Kind 1 forwards it, and in kind 2 it
     * enables the single automatic focus request.
     */
    public final boolean autofocus;
    /**
     * Holds the follow-up action in kind 0, the state sent with the text in kind 1, or the
     * desired-focus boolean state in kind 2.
     */
    public final Object focusState;

    public TextFieldFocusEffect(CoroutineScope coroutineScope, String str, boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.owner = coroutineScope;
        this.context = str;
        this.autofocus = z;
        this.focusState = mutableState;
    }

    public TextFieldFocusEffect(Object obj, boolean z, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = obj;
        this.autofocus = z;
        this.context = obj2;
        this.focusState = obj3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Because the casts run here, a wrongly typed field fails in create before any effect code
        // runs. Any kind other than 0 or 1 becomes kind 2.
        switch (this.kind) {
            case 0:
                return new TextFieldFocusEffect((EventBridge) this.owner, this.autofocus, (Context) this.context, (a_2) this.focusState, continuation, 0);
            case 1:
                return new TextFieldFocusEffect((CoroutineScope) this.owner, (String) this.context, this.autofocus, (MutableState) this.focusState, continuation);
            default:
                return new TextFieldFocusEffect((MutableState) this.owner, this.autofocus, (MutableState) this.context, (MutableState) this.focusState, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextFieldFocusEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        boolean autofocus = this.autofocus;
        Object focusState = this.focusState;
        Object owner = this.owner;
        kotlin.Unit unit = Unit.INSTANCE;
        Object context = this.context;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(obj);
                // Announce a fresh connection once, then run the follow-up action.
                if ((Boolean) ((EventBridge) owner).connected.getValue() && !autofocus) {
                    // Duration 1 is Toast.LENGTH_LONG, and the toast is shown before the action is
                    // invoked.
                    Toast.makeText((Context) context, R.string.connected, 1).show();
                    ((a_2) focusState).invoke();
                }
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(obj);
                CoroutineScope scope = (CoroutineScope) owner;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                IoDispatcher ioDispatcher = ms.d_2.f;
                String text = (String) context;
                MutableState state = (MutableState) focusState;
                boolean flag = this.autofocus;
                // Kind 1 does nothing else: it passes the scope, ms.d_2.f and the new
                // BrowserContinuation to fs.c0_2.C and then returns Unit.
                fs.c0_2.C(scope, ioDispatcher, null, new BrowserContinuation(text, flag, state, null, 3), 2);
                return unit;
            }
            default: {
                MutableState initialized = (MutableState) context;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(obj);
                // The state may still be empty. In that case this kind only logs and returns Unit
                // without touching focus.
                View editText = (TextInputEditText) ((MutableState) owner).getValue();
                if (editText == null) {
                    Object logState = LogState.INSTANCE;
                    Logger2.info("NativeTvTextField", "LaunchedEffect: EditText is null, skipping focus management.",
                            null);
                } else {
                    // The initialized flag is set before focus is requested, so the automatic
                    // request happens once. With autofocus true, the first run sets the flag and
                    // focuses, and later runs skip this block.
                    if (autofocus && !(Boolean) initialized.getValue()) {
                        Object logState = LogState.INSTANCE;
                        Logger2.info("NativeTvTextField",
                                "LaunchedEffect: autofocus is true and not initialized, requesting focus.", null);
                        initialized.setValue(Boolean.TRUE);
                        editText.requestFocus();
                    }
                    // Keep the view's focus in line with the composable focus state.
                    try {
                        // A null focus value would throw NullPointerException on unboxing. The
                        // catch below logs that instead of letting it escape.
                        if ((Boolean) ((MutableState) focusState).getValue()) {
                            if (!editText.hasFocus()) {
                                Object logState = LogState.INSTANCE;
                                Logger2.debug("NativeTvTextField",
                                        "LaunchedEffect: composableFocusState is true, EditText does not have focus. Requesting focus.",
                                        null);
                                // requestFocus returns false when the view cannot take focus. That
                                // case is logged as an error and not retried.
                                if (!editText.requestFocus()) {
                                    Logger2.error("NativeTvTextField", "Failed to request focus on EditText", null);
                                }
                            }
                        } else if (editText.hasFocus()) {
                            Object logState = LogState.INSTANCE;
                            Logger2.debug("NativeTvTextField",
                                    "LaunchedEffect: composableFocusState is false, EditText has focus. Clearing focus.",
                                    null);
                            editText.clearFocus();
                        }
                    } catch (Exception e) {
                        Object logState = LogState.INSTANCE;
                        // Any exception from the focus sync is logged with its message and
                        // swallowed, so this kind still returns Unit.
                        Logger2.error("NativeTvTextField", "Error in LaunchedEffect: " + e.getMessage(), null);
                    }
                }
                return unit;
            }
        }
    }
}
