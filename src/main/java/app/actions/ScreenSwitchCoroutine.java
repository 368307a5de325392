/*
 * Holds nine one-shot suspend blocks that share one ZeusAppViewModel, chosen by kind. The blocks
 * change floating-ad permission and player visibility, log or track the intro and premium screens,
 * or mark the intro as shown. create copies the block with the same kind for a fresh completion.
 * invoke builds that copy and runs invokeSuspend on it at once. Every branch of invokeSuspend
 * returns unit directly.
 */
package app.actions;

import ads.whale.Place;

import ap.i_2;

import app.core.Logger2;

import kp.n_2;

import app.main.ZeusAppViewModel;

import uo.e0_2;
import uo.r_2;

import kotlin.coroutines.Continuation;

public final class ScreenSwitchCoroutine extends i_2 implements n_2 {
    /**
     * Values 0 to 7 pick a numbered block, and any other value runs the default block. create
     * turns such values into 8, so a copy still lands in the default.
     */
    public final int kind;
    public final ZeusAppViewModel state;

    public ScreenSwitchCoroutine(ZeusAppViewModel state, Continuation completion, int kind) {
        super(2, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: return new ScreenSwitchCoroutine(state, completion, 0);
            case 1: return new ScreenSwitchCoroutine(state, completion, 1);
            case 2: return new ScreenSwitchCoroutine(state, completion, 2);
            case 3: return new ScreenSwitchCoroutine(state, completion, 3);
            case 4: return new ScreenSwitchCoroutine(state, completion, 4);
            case 5: return new ScreenSwitchCoroutine(state, completion, 5);
            case 6: return new ScreenSwitchCoroutine(state, completion, 6);
            case 7: return new ScreenSwitchCoroutine(state, completion, 7);
        }
        return new ScreenSwitchCoroutine(state, completion, 8);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        switch (this.kind) {
            case 0: {
                // A fresh copy runs instead of this instance, so one instance can be invoked many
                // times. The cast cannot fail because create only returns ScreenSwitchCoroutine.
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                // The result of invokeSuspend is discarded and unit is returned to the caller.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
                kotlin.Unit unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
        // Kinds outside 0 to 7 take this path, which does the same as each case above.
        ScreenSwitchCoroutine coroutine = (ScreenSwitchCoroutine) create(scope, completion);
        kotlin.Unit unit = e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = e0_2.a;
        // each kind is a separate one-shot block run on screen changes
        switch (this.kind) {
            case 0: {
                // r_2.p runs with the incoming result before any side effect, in every branch.
                r_2.p(result);
                // Kind 0 forbids floating ads without consulting canShowAd.
                state.getWhaleAdHelper().setFloatingAdAllowed(false);
                return unit;
            }
            case 1: {
                r_2.p(result);
                // Kind 1 ties permission to canShowAd(Place.Browser). When that is false, ads are
                // disallowed and the current place is left alone; when it is true, the place also
                // becomes Browser.
                boolean canShow = state.getWhaleAdHelper().canShowAd(Place.Browser);
                state.getWhaleAdHelper().setFloatingAdAllowed(canShow);
                if (canShow) {
                    state.getWhaleAdHelper().setCurrentPlace(Place.Browser);
                }
                return unit;
            }
            case 2: {
                r_2.p(result);
                state.getWhaleAdHelper().setFloatingAdAllowed(false);
                return unit;
            }
            case 3: {
                r_2.p(result);
                // Kind 3 only hides the player and leaves floating-ad permission as it was.
                state.getWhaleAdHelper().hidePlayer();
                return unit;
            }
            case 4: {
                r_2.p(result);
                Object config = Logger2.INSTANCE;
                // Kind 4 logs the intro visibility value as it is at this moment, under the
                // ZeusApp tag.
                Logger2.d("ZeusApp", "showIntroScreen: " + state.getIntroScreenLoader().getIntroVisible().getValue(), null);
                return unit;
            }
            case 5: {
                r_2.p(result);
                // Kind 5 sends open_intro_screen with no extra parameters.
                state.getAppTracking().sendCustom("open_intro_screen", null, null);
                return unit;
            }
            case 6: {
                r_2.p(result);
                // Kind 6 hides the player before sending premium_modal_view, and attaches all
                // event counts to it.
                state.getWhaleAdHelper().hidePlayer();
                state.getAppTracking().sendCustom("premium_modal_view", state.getEventsCounter().getAllCounts(), null);
                return unit;
            }
            case 7: {
                r_2.p(result);
                // Kind 7 acts only when canShowAd(Place.Home) is true; otherwise permission and
                // visibility stay unchanged. Kind 1, by contrast, writes false in that case.
                if (state.getWhaleAdHelper().canShowAd(Place.Home)) {
                    state.getWhaleAdHelper().setFloatingAdAllowed(true);
                    state.getWhaleAdHelper().showPlayer();
                }
                return unit;
            }
            default: {
                r_2.p(result);
                // The default block sets introShown directly on the shared state; the kind 8
                // produced by create lands here.
                state.introShown = true;
                return unit;
            }
        }
    }
}
