/*
 * Composable slot content for a history or suggestion row, chosen by variant. Variant 0 draws the
 * item's label with a style read through the composer. Variant 1 draws a leading icon picked by
 * the item's runtime type. Variants 2 and above draw the label in a color read through the
 * composer. Every variant reads the composer and flags from its two arguments and skips its
 * content when shouldExecute returns false.
 */
package app.ui.search;

import app.ui9.Unit;
import kp.n_2;
import app.layout.EmptyModifier;
import app.runtime.Composer;
import app.search3.HistorySearchQuery;
import app.search3.SourceLabel;
import app.search3.WebsiteSuggestion;
import aa.e0_2;
import aa.g3_2;
import app.ui.IconComposable;
import app.ui.MaterialText;
import com.google.android.gms.internal.play_billing.o1_2;

public final class HistoryTextLambda implements n_2 {

    public final int variant;

    public final SourceLabel item;

    public HistoryTextLambda(SourceLabel sourceLabel, int i) {
        this.variant = i;
        this.item = sourceLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant is fixed at construction. Any value other than 0 or 1 behaves like 2, because
        // case 2 and the default branch are identical.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second test is false only when the low two flag bits equal 2. Flags 2 gives
                // 2 & 3 = 2, so it is false; flags 3 gives 3, so it is true. When shouldExecute is
                // false, skipToGroupEnd leaves the group as it was.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MaterialText.Text(this.item.getLabel(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer.consume(g3_2.a).k, composer, 0, 3120, 55294);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SourceLabel sourceLabel = this.item;
                    // A WebsiteSuggestion gets a favicon looked up by its label, and a
                    // HistorySearchQuery gets an icon described as "History". Each branch opens
                    // its own keyed group.
                    if (sourceLabel instanceof WebsiteSuggestion) {
                        composer2.startReplaceableGroup(891356890);
                        app.ui10.FaviconImageKt.FaviconImage(sourceLabel.getLabel(), androidx.compose.foundation.layout.d_2.h(EmptyModifier.INSTANCE, 24), 0L, composer2, 48, 4);
                        composer2.endReplaceableGroup(false);
                    } else if (sourceLabel instanceof HistorySearchQuery) {
                        composer2.startReplaceableGroup(891783977);
                        IconComposable.Icon(o1_2.x(), "History", null, composer2.consume(e0_2.a).m(), composer2, 48, 4);
                        composer2.endReplaceableGroup(false);
                    } else {
                        // Any other SourceLabel draws nothing but still opens and closes a group,
                        // so every branch leaves the composer with one matching start and end.
                        composer2.startReplaceableGroup(892005968);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    MaterialText.Text(this.item.getLabel(), null, composer3.consume(e0_2.a).h(), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer3, 0, 3072, 122874);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    MaterialText.Text(this.item.getLabel(), null, composer4.consume(e0_2.a).h(), 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer4, 0, 3072, 122874);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
