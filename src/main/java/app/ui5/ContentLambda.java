/*
 * A single callback class serving several composable wrappers. The constructor stores a b_2
 * content value and a variant number. When invoke is called with a composer and an integer, it
 * switches on that variant to choose which function receives the content. Variants 0, 1, 3, 4, 6,
 * 7 and 8 hand the content to a fixed renderer, passing a constant through i1.b_2.F. Variants 2
 * and 5, and any other number, invoke the content directly, guarded by composer.S. Each branch
 * returns the Unit value.
 */
package app.ui5;

import app.common.CommonUtils;
import app.config.Feature;
import app.download.ui.DownloadsScreenKt;
import app.ui10.SwipeRefreshBox;
import app.ui10.TextViewUtils;
import i1.r_2;
import k0.z_2;
import kp.n_2;
import q1.b_2;
import uo.e0_2;

public final class ContentLambda implements n_2 {
    public final int variant;
    public final b_2 content;

    /**
     * The three constructors differ only in their parameter lists. The byte, the extra int and the
     * boolean are never stored, so every constructor sets just variant and content.
     */
    public ContentLambda(b_2 content, int variant, byte marker) {
        this.variant = variant;
        this.content = content;
    }

    public ContentLambda(b_2 content, int ignored, int variant) {
        this.variant = variant;
        // Static reads only; the values are unused.
        switch (variant) {
            case 8: {
                Feature feature = Feature.VIDEO_FOUND_POPUPS_ENABLED;
                break;
            }
            default: {
                float f = ContentBox.padding;
                float f2 = ContentBox.padding;
                break;
            }
        }
        this.content = content;
    }

    public ContentLambda(b_2 content, int ignored, int variant, boolean marker) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = e0_2.a;
        final b_2 content = this.content;
        // The cases are independent of each other. Any number outside 0 to 8 falls to the default,
        // which behaves exactly like variants 2 and 5.
        switch (variant) {
            case 0:
                float f = ContentBox.padding;
                float f2 = ContentBox.padding;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                ContentBox.render(content, composer, i1.b_2.F(439));
                return unit;
            case 1:
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                DragHandle.render(content, composer2, i1.b_2.F(55));
                return unit;
            case 2:
                r_2 composer3 = (r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only in this shape of branch is the integer's value read. S gets its low bit and
                // whether its low two bits differ from 2: for example, 3 gives S(1, true) and 2
                // gives S(0, false). When S returns false, the content is not invoked and V is
                // called instead.
                if (composer3.S(intValue & 1, (intValue & 3) != 2)) {
                    // The content receives this same composer and 0 as its own integer argument.
                    content.invoke(composer3, 0);
                } else {
                    composer3.V();
                }
                return unit;
            case 3:
                r_2 composer4 = (r_2) obj;
                ((Integer) obj2).getClass();
                z_2.d(content, composer4, i1.b_2.F(7));
                return unit;
            case 4:
                r_2 composer5 = (r_2) obj;
                ((Integer) obj2).getClass();
                DownloadsScreenKt.showWhenReady(content, composer5, i1.b_2.F(439));
                return unit;
            case 5:
                r_2 composer6 = (r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer6.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    content.invoke(composer6, 0);
                } else {
                    composer6.V();
                }
                return unit;
            case 6:
                r_2 composer7 = (r_2) obj;
                ((Integer) obj2).getClass();
                TextViewUtils.wrapContent(content, composer7, i1.b_2.F(7));
                return unit;
            case 7:
                r_2 composer8 = (r_2) obj;
                ((Integer) obj2).getClass();
                SwipeRefreshBox.render(content, composer8, i1.b_2.F(7));
                return unit;
            case 8:
                Feature feature = Feature.VIDEO_FOUND_POPUPS_ENABLED;
                r_2 composer9 = (r_2) obj;
                ((Integer) obj2).getClass();
                CommonUtils.showHomeBannerCustomAd(content, composer9, i1.b_2.F(55));
                return unit;
            default:
                r_2 composer10 = (r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer10.S(intValue3 & 1, (intValue3 & 3) != 2)) {
                    content.invoke(composer10, 0);
                } else {
                    composer10.V();
                }
                return unit;
        }
    }
}
