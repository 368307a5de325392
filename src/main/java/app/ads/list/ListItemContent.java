/*
 * Renders one row of a lazy list of video sources. It receives the item scope, index, composer and
 * flag bits, and fills in any flag bits the caller left unset by asking the composer about the
 * scope and index. If the composer lets the body run, it looks up the source by index, works out
 * whether the row is first, and reads the settings flag from `appPrefs`. It then calls
 * `showVideoItem` with a selection callback that is reused unless `onSelect` changed.
 */
package app.ads.list;

import i1.r_2;
import i1.x0_2;

import java.util.List;

import app.main.ZeusAppViewModel;
import prefs.AppPrefs;
import app.video.VideoSource;

import kp.k_2;
import kp.p_2;

import uo.e0_2;

import v1.m_2;

/**
 * For items displaying the list
 */
public final class ListItemContent implements p_2 {

        public final List sources;

        public final ZeusAppViewModel viewModel;

        public final boolean itemFlag;

        public final AppPrefs appPrefs;

        public final k_2 onSelect;

        public ListItemContent(List sources, AppPrefs appPrefs, boolean itemFlag, ZeusAppViewModel viewModel, k_2 onSelect) {
                this.sources = sources;
                this.appPrefs = appPrefs;
                this.itemFlag = itemFlag;
                this.viewModel = viewModel;
                this.onSelect = onSelect;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                ((Number) obj2).intValue();
                r_2 composer = (r_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 2 and 4 record the scope's state only when the caller set neither; for
                // example, flags 0 become 4 if `f` returns true and 2 if it returns false.
                if ((changed & 6) == 0) {
                        i0.b_2 lazyItemScope = (i0.b_2) obj;
                        changed |= composer.f(lazyItemScope) ? 4 : 2;
                }
                int i2 = changed;
                // Bits 16 and 32 are filled for the index the same way, and only if neither was
                // already set.
                if ((changed & 48) == 0) {
                        i2 |= composer.d(((Number) obj2).intValue()) ? 32 : 16;
                }
                // With flags 0 and both checks false the value is 2 | 16 = 18; 18 & 147 is 18, not
                // 146, so the second argument is true.
                if (composer.S(i2 & 1, (i2 & 147) != 146)) {
                        // `sources.get` throws if the index is outside the list bounds.
                        VideoSource videoSource = (VideoSource) this.sources.get(((Number) obj2).intValue());
                        composer.b0(-1334474310);
                        v1.p_2 modifier = androidx.compose.foundation.layout.a_2.p(m_2.f, 0.0f, 0.0f, 0.0f, 12, 7);
                        // The preference is read on every composition pass rather than captured at
                        // construction, so a changed setting shows on the next pass.
                        boolean settingEnabled = this.appPrefs.settings.enabled;
                        boolean itemFlag = this.itemFlag;
                        ZeusAppViewModel viewModel = this.viewModel;
                        // Only index 0 counts as first; all later rows get false.
                        boolean isFirst = ((Number) obj2).intValue() == 0;
                        k_2 onSelect = this.onSelect;
                        boolean selectChanged = composer.f(onSelect);
                        Object selectCallback = composer.P();
                        // A new `x0_2` wrapping `onSelect` is built when `f` reports the handler
                        // changed or `P` returns the `i1.m_2.a` marker; otherwise the existing
                        // object is passed on.
                        if (selectChanged || selectCallback == i1.m_2.a) {
                                x0_2 callback = new x0_2(3, onSelect);
                                composer.m0(callback);
                                selectCallback = callback;
                        }
                        VideoFinderScreens.showVideoItem(modifier, itemFlag, isFirst, settingEnabled, videoSource, viewModel, (k_2) selectCallback, composer, 6);
                        composer.p(false);
                } else {
                        composer.V();
                }
                return e0_2.a;
        }
}
