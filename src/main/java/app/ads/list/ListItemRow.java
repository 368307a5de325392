/*
 * Holds every input of one video list row and, when invoked with a composer and a flag `Integer`,
 * calls `showVideoItem` with those inputs. The row data (source, first-row and setting flags, view
 * model and selection handler) is fixed at construction. The flag argument is only type-checked,
 * and a fixed `b_2.F(7)` is passed instead.
 */
package app.ads.list;

import app.main.ZeusAppViewModel;
import app.video.VideoSource;

import i1.b_2;
import i1.r_2;

import kp.k_2;
import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class ListItemRow implements n_2 {

        public final p_2 modifier;

        public final boolean itemFlag;

        public final ZeusAppViewModel viewModel;

        public final boolean settingEnabled;

        public final k_2 onSelect;

        public final VideoSource videoSource;

        public final boolean isFirst;

        /**
         * Argument order differs from field order: `isFirst` comes third here, before
         * `settingEnabled`, which matches the `showVideoItem` parameter order.
         */
        public ListItemRow(p_2 modifier, boolean itemFlag, boolean isFirst, boolean settingEnabled, VideoSource videoSource, ZeusAppViewModel viewModel, k_2 onSelect, int i) {
                this.modifier = modifier;
                this.itemFlag = itemFlag;
                this.isFirst = isFirst;
                this.settingEnabled = settingEnabled;
                this.videoSource = videoSource;
                this.viewModel = viewModel;
                this.onSelect = onSelect;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                VideoFinderScreens.showVideoItem(this.modifier, this.itemFlag, this.isFirst, this.settingEnabled, this.videoSource, this.viewModel, this.onSelect, composer, b_2.F(7));
                return e0_2.a;
        }
}
