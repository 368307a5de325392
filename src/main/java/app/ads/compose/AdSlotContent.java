/*
 * Holds the composable bodies for ad and home-screen slots, selected by `kind`. Kind 0 renders the
 * current custom ad. It registers an ON_RESUME action and builds or reuses click, close and
 * ad-effect callbacks through the composer. It then draws an overlay whose form depends on the ad
 * type ordinal. Kinds 1, 2 and 3 each forward to a single composable (video-found popups, banner
 * ad or feedback section) with a fixed flag value. Every path returns `e0_2.a`.
 */
package app.ads.compose;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;

import app.bookmarks2.ContextLambda;
import app.core2.SuspendTaskContinuation;
import app.main.ZeusAppViewModel;
import app.tv.home.HomeSections;
import app.ui.search.HomeActionsLambda;

import com.common.components.ads.custom.CustomAd;

import i1.b_2;
import i1.m_2;
import i1.p2_2;
import i1.r_2;
import i1.v0_2;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import uo.e0_2;

import v1.p_2;

import app.coroutines2.p1_2;

public final class AdSlotContent implements n_2 {

        /**
         * Selects which composable body {@link #invoke} runs.
         */
        public final int kind;

        public final p_2 modifier;

        public final ZeusAppViewModel viewModel;


        /**
         * Always sets kind 2, so `invoke` calls `HomeSections.showBannerAd`.
         */
        public AdSlotContent(ZeusAppViewModel viewModel, p_2 modifier, int i) {
                this.kind = 2;
                this.viewModel = viewModel;
                this.modifier = modifier;
        }

        /**
         * The caller picks the kind; values other than 0, 1 and 2 reach the feedback section
         * branch.
         */
        public AdSlotContent(p_2 modifier, ZeusAppViewModel viewModel, int i, int i2) {
                this.kind = i2;
                this.modifier = modifier;
                this.viewModel = viewModel;
        }

        /**
         * Always sets kind 0, the full custom-ad rendering path.
         */
        public AdSlotContent(ZeusAppViewModel viewModel, p_2 modifier) {
                this.kind = 0;
                this.viewModel = viewModel;
                this.modifier = modifier;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // The fields are copied into finals so the lambdas built below capture the same
                // view model that this call used.
                int i = this.kind;
                final ZeusAppViewModel viewModel = this.viewModel;
                p_2 modifier = this.modifier;

                switch (i) {
                        case 0:
                                r_2 composer = (r_2) obj;
                                int i2 = (Integer) obj2;
                                // The body runs only when `S` returns true; otherwise `V` is
                                // called at the end. For example, flags 2 give `(2 & 3) != 2` as
                                // false and `2 & 1` as 0.
                                if (composer.S(i2 & 1, (i2 & 3) != 2)) {
                                        boolean viewModelChanged = composer.h(viewModel);
                                        Object resumeAction = composer.P();
                                        v0_2 empty = m_2.a;
                                        // A new resume action is built and handed to `m0` only if
                                        // `h` reports the view model as changed or `P` returned
                                        // the `empty` marker; otherwise the object from `P` is
                                        // used as is.
                                        if (viewModelChanged || resumeAction == empty) {
                                                HomeActionsLambda homeActionsLambda = new HomeActionsLambda(viewModel, 16);
                                                composer.m0(homeActionsLambda);
                                                resumeAction = homeActionsLambda;
                                        }
                                        android.support.v4.media.session.b_2.b(Lifecycle.Event.ON_RESUME, null, (a_2) resumeAction, composer, 6);
                                        // The state and the context are both read from the
                                        // composer, and together with the view model they decide
                                        // below whether the click handler is rebuilt.
                                        a2.j_2 modelState = (a2.j_2) composer.j(p1_2.i);
                                        p2_2 adState = b_2.n(viewModel.customAdsLoader.currentAd, composer);
                                        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                                        // The bitwise OR makes all three `h` calls run, with no
                                        // short-circuit, so each one is evaluated on every pass.
                                        boolean handlerChanged = composer.h(viewModel) | composer.h(modelState) | composer.h(context);
                                        Object clickHandler = composer.P();
                                        if (handlerChanged || clickHandler == empty) {
                                                ContextLambda contextLambda = new ContextLambda(viewModel, context, modelState, 2);
                                                composer.m0(contextLambda);
                                                clickHandler = contextLambda;
                                        }
                                        k_2 onAdClick = (k_2) clickHandler;
                                        // The current ad is read from the state derived from
                                        // `customAdsLoader.currentAd`; null means no ad is shown.
                                        CustomAd customAd = (CustomAd) adState.getValue();
                                        if (customAd == null) {
                                                // For a null ad the `b0` call is closed straight
                                                // away by `p(false)`, so nothing is emitted but the
                                                // calls stay balanced.
                                                composer.b0(455250204);
                                                composer.p(false);
                                        } else {
                                                composer.b0(455250205);
                                                String adId = customAd.getAdId();
                                                boolean adChanged = composer.h(viewModel) | composer.h(customAd);
                                                Object adEffect = composer.P();
                                                if (adChanged || adEffect == empty) {
                                                        // The ad effect is rebuilt whenever the view model
                                                        // or this ad changes, and it is passed to `b_2.g`
                                                        // keyed by the ad's id.
                                                        SuspendTaskContinuation suspendTaskContinuation = new SuspendTaskContinuation(viewModel, customAd, null, 7);
                                                        composer.m0(suspendTaskContinuation);
                                                        adEffect = suspendTaskContinuation;
                                                }
                                                b_2.g(composer, adId, (n_2) adEffect);
                                                // The branch uses the raw `AdType` ordinal, not the
                                                // `AdSwitchMaps` table: 0 selects the variant
                                                // overlay, 1 the standard overlay, 2 draws nothing,
                                                // and anything else throws.
                                                int i3 = customAd.getAdType().ordinal();
                                                if (i3 == 0) {
                                                        composer.b0(-2112390213);
                                                        boolean closeChanged = composer.h(modelState) | composer.h(viewModel);
                                                        Object closeAction = composer.P();
                                                        if (closeChanged || closeAction == empty) {
                                                                // Navigation kind 0 matches this branch; in
                                                                // `AdNavigationAction`, kinds 0 and 1 both update
                                                                // state and dismiss the loader.
                                                                AdNavigationAction adNavigationAction = new AdNavigationAction(modelState, viewModel, 0);
                                                                composer.m0(adNavigationAction);
                                                                closeAction = adNavigationAction;
                                                        }
                                                        // The click action is rebuilt when either the
                                                        // handler or the ad differs, so a new ad always gets
                                                        // a closure that holds that ad.
                                                        boolean clickChanged = composer.f(onAdClick) | composer.h(customAd);
                                                        Object clickAction = composer.P();
                                                        if (clickChanged || clickAction == empty) {
                                                                AdClickAction adClickAction = new AdClickAction(onAdClick, customAd, 0);
                                                                composer.m0(adClickAction);
                                                                clickAction = adClickAction;
                                                        }
                                                        // The close and click objects come back from `P` as
                                                        // `Object` and are cast to `a_2`, which throws if
                                                        // another type was returned.
                                                        AdComposables.showAdOverlayVariant(modifier, customAd, (a_2) closeAction, (a_2) clickAction, composer, CustomAd.$stable << 3);
                                                        composer.p(false);

                                                } else if (i3 == 1) {
                                                        composer.b0(-2111875396);
                                                        boolean closeChanged = composer.h(modelState) | composer.h(viewModel);
                                                        Object closeAction = composer.P();
                                                        if (closeChanged || closeAction == empty) {
                                                                AdNavigationAction adNavigationAction2 = new AdNavigationAction(modelState, viewModel, 1);
                                                                composer.m0(adNavigationAction2);
                                                                closeAction = adNavigationAction2;
                                                        }
                                                        boolean clickChanged = composer.f(onAdClick) | composer.h(customAd);
                                                        Object clickAction = composer.P();
                                                        if (clickChanged || clickAction == empty) {
                                                                AdClickAction adClickAction2 = new AdClickAction(onAdClick, customAd, 1);
                                                                composer.m0(adClickAction2);
                                                                clickAction = adClickAction2;
                                                        }
                                                        AdComposables.showAdOverlay(modifier, customAd, (a_2) closeAction, (a_2) clickAction, composer, CustomAd.$stable << 3);
                                                        composer.p(false);

                                                } else if (i3 == 2) {
                                                        // Ordinal 2 opens and closes a `b0` call with no
                                                        // content, so no overlay is drawn for that type.
                                                        composer.b0(-2111373940);
                                                        composer.p(false);
                                                } else {
                                                        composer.b0(-1315068633);
                                                        // `p(false)` runs before the throw so that this
                                                        // branch's `b0` is closed before the exception
                                                        // leaves the method.
                                                        composer.p(false);
                                                        throw new a3.e_2(0);
                                                }
                                                composer.p(false);
                                        }


                                } else {
                                        // Reached when `S` returned false; nothing in the body,
                                        // including the resume registration, runs on this pass.
                                        composer.V();
                                }
                                return e0_2.a;

                        case 1:
                                r_2 composer2 = (r_2) obj;
                                ((Integer) obj2).getClass();
                                // Kinds 1 to 3 check that the second argument is an `Integer` but
                                // ignore its bits and pass fixed values to `b_2.F`: 7 here, 385
                                // for the banner.
                                AdComposables.showVideoFoundPopups(b_2.F(7), composer2, viewModel, modifier);
                                return e0_2.a;

                        case 2:
                                r_2 composer3 = (r_2) obj;
                                ((Integer) obj2).getClass();
                                HomeSections.showBannerAd(b_2.F(385), composer3, viewModel, modifier);
                                return e0_2.a;

                        default:
                                r_2 composer4 = (r_2) obj;
                                ((Integer) obj2).getClass();
                                HomeSections.showFeedbackSection(b_2.F(7), composer4, viewModel, modifier);
                                return e0_2.a;
                }
        }
}
