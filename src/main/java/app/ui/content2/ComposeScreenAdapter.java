/*
 * Implements a two-argument callback that forwards one stored object and the composer to one of
 * six screen pieces chosen by $r8$classId: a section title, a Whale ad, buffering stats, an item,
 * a TV game section or arrow buttons. The single $text field holds a different type for each kind.
 * The kind given at construction must match the object, or the cast in invoke throws
 * ClassCastException. $$changed is passed on with bit 0 set.
 */
package app.ui.content2;

import ads.whale.WhaleAdHelper;

import app.actions.VideoPlayerKt;
import app.exoplayer.VideoPlayerViewModel;
import app.loading.progress.CursorController;
import app.main.ZeusAppViewModel;
import app.reflect.ItemComposables;
import app.ui5.ItemState;
import app.widgets.UiHelpers;

import com.common.components.ads.whale.WhaleAdUi;

import i1.b_2;
import i1.r_2;

import kp.n_2;

import uo.e0_2;

import zeus.tvgame.serialization.TvGameSection;

public final class ComposeScreenAdapter implements n_2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Object $text;

    /**
     * Argument order: the object, then the int kept as $$changed, then the kind.
     */
    public ComposeScreenAdapter(Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.$text = obj;
        this.$$changed = i;
    }

    @Override // kp.n_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = e0_2.a;
        r_2 composer = (r_2) obj;
        // Every branch sends b_2.F(this.$$changed | 1); for example, a $$changed of 0 or 1 both
        // send 1.
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.$text;
                ((Integer) obj2).getClass();
                ScreenComposables.SectionTitleText(str, composer, b_2.F(this.$$changed | 1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                WhaleAdUi.showWhaleAd((WhaleAdHelper) this.$text, composer, b_2.F(this.$$changed | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                VideoPlayerKt.showBufferingStats((VideoPlayerViewModel) this.$text, composer, b_2.F(this.$$changed | 1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                ItemComposables.ItemContent((ItemState) this.$text, composer, b_2.F(this.$$changed | 1));
                break;
            case 4:
                ((Integer) obj2).getClass();
                TvGameSection.SectionContent((ZeusAppViewModel) this.$text, composer, b_2.F(this.$$changed | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                UiHelpers.ArrowButtons((CursorController) this.$text, composer, b_2.F(this.$$changed | 1));
                break;
        }
        return unit;
    }
}
