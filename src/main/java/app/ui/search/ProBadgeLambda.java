/*
 * Composable slot content with three kinds, each drawing one of two things depending on the active
 * flag. Kind 0 draws a small icon, either an incognito painter or a vector icon. Kind 1 draws
 * either a loading spinner or a right chevron. Any other kind draws a text line saying whether the
 * free trial is activated or can be activated. Each kind reads the composer and flags from its two
 * arguments and skips its content through skipToGroupEnd when shouldExecute returns false.
 */
package app.ui.search;

import app.colors.ButtonColors;
import app.ui9.Unit;
import kp.n_2;
import app.helpers.MiscUtilsKt;
import app.layout.EmptyModifier;
import androidx.compose.ui.Modifier;
import app.media.MediaUtils;
import app.resources.StringResource;
import app.runtime.Composer;
import app.dispatch3.TextStyle;
import app.ui.IconComposable;
import app.ui.LocalTypography;
import app.ui.MaterialText;
import app.ui.TextStyleHolder;
import com.mivodex.zeus.R;

public final class ProBadgeLambda implements n_2 {

    public final int kind;

    public final boolean active;

    public ProBadgeLambda(boolean z, int i) {
        this.kind = i;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 are explicit; 2 and every other value, negatives included, reach the
        // default text branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With flags 2 the low bits give 2 & 3 = 2, so the second test is false and the
                // icon can be skipped. With flags 3 the test is true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean z = this.active;
                    EmptyModifier companion = EmptyModifier.INSTANCE;
                    if (z) {
                        composer.startReplaceableGroup(1988736731);
                        // Both icon branches build the same padded modifier from EmptyModifier, so
                        // only the image differs between active and inactive.
                        Modifier p = androidx.compose.foundation.layout.a_2.p(companion, 8, 0.0f, 0.0f, 0.0f, 14);
                        IconComposable.PainterIcon(com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.ic_incognito, composer, 6), null, p, 0L, composer, 432, 8);
                        composer.endReplaceableGroup(false);
                    } else {
                        // Each branch opens a group with its own key and closes it before leaving,
                        // so group starts and ends stay paired whichever branch runs.
                        composer.startReplaceableGroup(1989001099);
                        Modifier p3 = androidx.compose.foundation.layout.a_2.p(companion, 8, 0.0f, 0.0f, 0.0f, 14);
                        IconComposable.Icon(com.google.ads.interactivemedia.v3.impl.u_2.p(), null, p3, 0L, composer, 432, 8);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (this.active) {
                        composer2.startReplaceableGroup(-49327168);
                        MiscUtilsKt.showSpinner(0, composer2);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-49271926);
                        IconComposable.Icon(MediaUtils.createChevronRightIcon(), null, null, 0L, composer2, 48, 12);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    int groupKey;
                    int textRes;
                    // The group key and string resource are chosen together, so the text switches
                    // between the activated message and the activation prompt along with its
                    // group.
                    if (this.active) {
                        groupKey = 2020780088;
                        textRes = R.string.free_trial_version_activated;
                    } else {
                        groupKey = 2020783287;
                        textRes = R.string.activate_free_trial_version;
                    }
                    // The text style is the typography's primaryStyle copied with
                    // ButtonColors.DEFAULT_COLOR. It is read from LocalTypography each time this
                    // branch runs.
                    MaterialText.Text(StringResource.groupedStringResource(composer3, groupKey, textRes, composer3, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(((TextStyleHolder) composer3.consume(LocalTypography.INSTANCE)).primaryStyle, ButtonColors.DEFAULT_COLOR, 0L, null, null, null, 0L, 0L, null, null, 16777214), composer3, 0, 0, 65534);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
