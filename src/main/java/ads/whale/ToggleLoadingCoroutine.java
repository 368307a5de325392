/*
 * Sets a boolean on one of several target types inside a coroutine body, with kind choosing both
 * the target and the action. invoke builds a fresh copy through create, runs that copy's
 * invokeSuspend once and returns uo.e0_2.a. The copy either keeps this instance's flag or, for
 * kinds 1 and 4, takes the flag from the call argument. Kind 3 hands the work to
 * app.billing.ProStatusWrite in both create and invokeSuspend. Apart from kind 3, each branch runs
 * to completion in one pass and returns unit.
 */
package ads.whale;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import app.billing.BillingManager;
import app.main.ZeusAppViewModel;
import app.state.StateHolder;

import com.common.components.webviewdialog.WebViewDialogController;

import app.ui5.d6_2;

// Suspend lambda shared by several call sites; kind selects which target receives the flag.
public final class ToggleLoadingCoroutine extends ap.i_2 implements kp.n_2 {
    /**
     * Selects the target and action: 0 is the player view's input focus, 1 is a d6_2 call, 2 is
     * StateHolder state, 3 is the billing write, 4 is the RescheduleReceiver toggle, 5 is the
     * view-model busy state, and any other value is the dialog controller's loading state.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so a target whose type does not match its kind
     * throws ClassCastException when the coroutine runs.
     */
    public final Object target;
    /**
     * Not final because create sets it after construction for kinds 1 and 4.
     */
    public boolean flag;

    /**
     * Leaves flag false; create uses this constructor for kinds 1 and 4 and then fills flag from
     * the argument.
     */
    public ToggleLoadingCoroutine(Object target, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    public ToggleLoadingCoroutine(Object target, boolean flag, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object argument, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ToggleLoadingCoroutine((PlayerWebView) this.target, this.flag, continuation, 0);
            case 1: {
                ToggleLoadingCoroutine coroutine = new ToggleLoadingCoroutine((d6_2) this.target, continuation, 1);
                // The argument is unboxed here, so a null argument throws NullPointerException;
                // for example, invoke(Boolean.FALSE, c) yields a copy whose flag is false.
                coroutine.flag = (Boolean) argument;
                return coroutine;
            }
            case 2:
                return new ToggleLoadingCoroutine((StateHolder) this.target, this.flag, continuation, 2);
            case 3:
                // Kind 3 returns a ProStatusWrite rather than a ToggleLoadingCoroutine, which is
                // why invoke does not cast it to this class.
                return new app.billing.ProStatusWrite((BillingManager) this.target, this.flag, continuation);
            case 4: {
                ToggleLoadingCoroutine coroutine = new ToggleLoadingCoroutine((Context) this.target, continuation, 4);
                coroutine.flag = (Boolean) argument;
                return coroutine;
            }
            case 5:
                return new ToggleLoadingCoroutine((ZeusAppViewModel) this.target, this.flag, continuation, 5);
            default:
                // Any kind outside 0 to 5 is normalised to 6 in the copy.
                return new ToggleLoadingCoroutine((WebViewDialogController) this.target, this.flag, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        switch (this.kind) {
            case 0: {
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                // The result of invokeSuspend is dropped; for this kind it is always unit anyway.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Boolean enabled = (Boolean) argument;
                enabled.booleanValue();
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create(enabled, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3:
                // Delegates to ProStatusWrite.invoke with the original arguments and returns
                // whatever that call returns, unlike the other kinds.
                return ((app.billing.ProStatusWrite) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation)).invoke(argument, continuation);
            case 4: {
                Boolean enabled = (Boolean) argument;
                enabled.booleanValue();
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create(enabled, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ToggleLoadingCoroutine coroutine = (ToggleLoadingCoroutine) create((kotlinx.coroutines.CoroutineScope) argument, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = uo.e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        kotlin.Unit unit = uo.e0_2.a;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                PlayerWebView playerWebView = (PlayerWebView) target;
                playerWebView.inputFocus.setValue(this.flag);
                return unit;
            }
            case 1: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                // Only a false flag triggers the call: a copy made from Boolean.TRUE leaves the
                // target untouched, and one made from Boolean.FALSE calls a() once.
                if (!this.flag) {
                    ((d6_2) target).a();
                }
                return unit;
            }
            case 2: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                ((StateHolder) target).state.setValue(this.flag);
                return unit;
            }
            // The pro flag write lives in app.billing.ProStatusWrite.
            case 3:
                // A new ProStatusWrite is built with this coroutine's completion and run directly,
                // so its outcome becomes this body's result.
                return new app.billing.ProStatusWrite((BillingManager) target, this.flag, getCompletion()).invokeSuspend(result);
            case 4: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                boolean enabled = this.flag;
                sa.e_2.a((Context) target, RescheduleReceiver.class, enabled);
                return unit;
            }
            case 5: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                ((ZeusAppViewModel) target).busyState.setValue(this.flag);
                return unit;
            }
            default: {
                Object suspended = zo.a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(result);
                ((WebViewDialogController) target)._isLoading.setValue(this.flag);
                return unit;
            }
        }
    }
}
