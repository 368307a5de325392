/*
 * Runs one of four no-argument ad actions that each update `modelState` and call the view model.
 * Kinds 0 and 1 call `f(6)` on the state and then dismiss the custom ad loader. Kind 2 calls
 * `f(5)` and enters fullscreen with the "click" source. Any other kind, including 3 from the
 * two-argument constructor, reports a close-button click to the Whale helper and then calls
 * `f(5)`. `AdSlotContent` passes kinds 0 and 1 as close actions.
 */
package app.ads.compose;

import a2.j_2;
import a2.n_2;

import app.main.ZeusAppViewModel;
import ads.whale.Place;
import ads.whale.WhaleAdHelper;

import kp.a_2;

import uo.e0_2;

public final class AdNavigationAction implements a_2 {

        /**
         * Selects which action {@link #invoke} performs.
         */
        public final int kind;

        public final j_2 modelState;

        public final ZeusAppViewModel viewModel;


        public AdNavigationAction(j_2 modelState, ZeusAppViewModel viewModel, int i) {
                this.kind = i;
                this.modelState = modelState;
                this.viewModel = viewModel;
        }

        /**
         * Always sets `kind` to 3, so `invoke` takes the default branch.
         */
        public AdNavigationAction(ZeusAppViewModel viewModel, j_2 modelState) {
                this.kind = 3;
                this.viewModel = viewModel;
                this.modelState = modelState;
        }

        @Override
        public final Object invoke() {
                kotlin.Unit unit = e0_2.a;
                ZeusAppViewModel viewModel = this.viewModel;
                // `modelState` is cast to `n_2` in every branch, so a state object of another type
                // makes `invoke` throw a `ClassCastException` before any view model call runs.
                j_2 modelState = this.modelState;
                switch (this.kind) {
                        case 0:
                                ((n_2) modelState).f(6);
                                viewModel.customAdsLoader.dismiss();
                                return unit;

                        case 1:
                                ((n_2) modelState).f(6);
                                viewModel.customAdsLoader.dismiss();
                                return unit;

                        case 2:
                                ((n_2) modelState).f(5);
                                viewModel.whaleAdHelper.enterFullscreen("click", null);
                                return unit;
                        default:
                                // In this branch the order is reversed: the helper is called first
                                // and `f(5)` runs afterwards.
                                WhaleAdHelper whaleAdHelper = viewModel.whaleAdHelper;
                                Place place = Place.Home;
                                whaleAdHelper.onCloseButtonClick();
                                ((n_2) modelState).f(5);
                                return unit;
                }
        }
}
