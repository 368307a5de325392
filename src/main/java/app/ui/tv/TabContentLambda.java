/*
 * Renders one of nine small composable bodies, picked by classId, from a single shared
 * MutableState. That state holds a Bookmark in case 0 and a Boolean in cases 1 to 7; the default
 * case only hands it to a StateAction. Each case takes the Composer and the Integer flags it is
 * invoked with, asks composer.shouldCompose whether to run, and otherwise calls skipToGroupEnd;
 * all paths return Unit.INSTANCE. Handlers that must be reused across passes are created once
 * through rememberedValue and updateRememberedValue.
 */
package app.ui.tv;

import androidx.compose.foundation.BorderModifierNodeElement;

import app.actions.StateAction;

import app.animation.CoroutineUtils;
import app.animation.Easings;

import app.buttons.ButtonContent;

import app.db.entity.Bookmark;

import app.browser.ui3.StateSetter;

import app.graphics.ButtonColors;
import app.graphics.SolidColorBrush;
import app.graphics.TintFilter;

import app.icons.ErrorIcon;

import app.painting.ImagePainter;

import app.resources.StringResources;

import app.shapes.CornerShape;
import app.shapes.Shapes;

import app.transition.Transitions;

import app.ui.ArraySet;
import app.ui.ColorScheme;
import app.ui.ContentColorLocal;
import app.ui.LocalTypography;
import app.ui.IconComposable;
import app.ui.MaterialText;
import app.ui.TextStyleHolder;
import app.ui.ToggleComposables;

import app.ui.content2.ScreenComposables;

import app.ui5.SearchAction;

import app.ui6.UnfocusableLambda;

import app.ui9.ButtonComposables;
import app.ui9.Unit;

import app.ui10.AdUiHelpers;

import apk.install.ApkInstallUtils;

import com.mivodex.zeus.R;
import com.google.android.gms.internal.play_billing.o1_2;

import app.runtime.ComposeCompanion;
import app.runtime.Composer;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.ReadableState;

import kp.k_2;
import kp.a_2;
import kp.n_2;

import app.modifier.Alignment2;
import app.modifier.Modifier2;

public final class TabContentLambda implements n_2 {
    // Selects which composable body this instance renders.
    public final int classId;
    /**
     * The caller must supply a state whose value matches classId, since it is cast without checks:
     * a Bookmark for 0 and a Boolean for 1 to 7.
     */
    public final MutableState state;

    public TabContentLambda(final MutableState state, final int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (classId) {
            case 0: {
                final Composer composer = (Composer) o;
                final int intValue = (int)o2;
                // Bit 0 of the flags is passed as the first argument, and whether the low two bits
                // differ from 2 as the second. Flags of 2 give (0, false) and flags of 3 give (1,
                // true). The same check opens every case.
                if (composer.shouldCompose(intValue & 1, (intValue & 0x3) != 2)) {
                    final Modifier2 size = androidx.compose.foundation.layout.d_2.h(Alignment2.Companion, 40);
                    final Bookmark bookmark = (Bookmark) state.getValue();
                    // The Bookmark's url is reduced to its host by getHostFromUrl before it
                    // reaches FaviconImage, and the color is read from the SearchAction.key local.
                    AdUiHelpers.FaviconImage(ApkInstallUtils.getHostFromUrl(bookmark.url), size, ((ButtonColors) composer.consume(SearchAction.key)).color, composer, 48, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) o;
                final int intValue2 = (int)o2;
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 0x3) != 2)) {
                    // The Boolean from state is passed first, together with an enter transition
                    // and an exit transition built from an animationSpec using Easings.easing; the
                    // content is ScreenComposables.lambdaDefault.
                    androidx.compose.animation.b_2.c((Boolean) state.getValue(), null, Transitions.enterTransition(null, 3), Transitions.exitTransition(CoroutineUtils.animationSpec(0, 0, Easings.easing, 2), 2), null, ScreenComposables.lambdaDefault, composer2, 196992, 18);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer3 = (Composer) o;
                final int intValue3 = (int)o2;
                if (composer3.shouldCompose(intValue3 & 1, (intValue3 & 0x3) != 2)) {
                    final ReadableState borderState = this.state;
                    // Width and color follow the same flag: true gives width 2 with enabledColor,
                    // and false gives width 0 with disabledColor. The BorderModifierNodeElement is
                    // therefore built on every pass, just with zero width when the flag is false.
                    final float width = ((Boolean) borderState.getValue()).booleanValue() ? (float) 2 : 0;
                    final long borderColor = ((Boolean) borderState.getValue()).booleanValue() ? ButtonColors.enabledColor : ButtonColors.disabledColor;
                    final CornerShape shape = Shapes.defaultShape;
                    final SolidColorBrush tint2 = new SolidColorBrush(borderColor);
                    final BorderModifierNodeElement border = new BorderModifierNodeElement(width, tint2, shape);
                    // The icon tint comes from the tintColor of the ContentColorLocal scheme, not
                    // from the border color.
                    IconComposable.Icon(ErrorIcon.vector(), "New Tab", border, ((ColorScheme) composer3.consume(ContentColorLocal.key)).tintColor(), composer3, 48, 0);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer) o;
                final int intValue4 = (int)o2;
                if (composer4.shouldCompose(intValue4 & 1, (intValue4 & 0x3) != 2)) {
                    // On the first pass the composer returns ComposeCompanion.Empty, so a new
                    // UnfocusableLambda is made and stored. Later passes that get the stored
                    // object back build no new one.
                    Object focusAction = composer4.rememberedValue();
                    final EmptyMarker empty = ComposeCompanion.Empty;
                    if (focusAction == empty) {
                        focusAction = new UnfocusableLambda();
                        composer4.updateRememberedValue(focusAction);
                    }
                    // The focus object and the toggle handler are remembered one after the other,
                    // in this order, on every pass.
                    final Modifier2 focusProperties2 = androidx.compose.ui.focus.a_2.a(Alignment2.Companion, (k_2) focusAction);
                    final MutableState toggleState = this.state;
                    final boolean booleanValue = (boolean) toggleState.getValue();
                    Object onCheckedChange = composer4.rememberedValue();
                    if (onCheckedChange == empty) {
                        // The StateSetter wraps this same state, so the toggle writes back into
                        // the value it displays; it uses variant 7 here and 8 in case 4.
                        onCheckedChange = new StateSetter(toggleState, 7);
                        composer4.updateRememberedValue(onCheckedChange);
                    }
                    // The fourth argument is false here, as it is in case 4.
                    ToggleComposables.Toggle(booleanValue, (k_2) onCheckedChange, focusProperties2, false, null, composer4, 48, 56);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 3 except that the StateSetter uses variant 8.
            case 4: {
                final Composer composer5 = (Composer) o;
                final int intValue5 = (int)o2;
                if (composer5.shouldCompose(intValue5 & 1, (intValue5 & 0x3) != 2)) {
                    Object focusAction2 = composer5.rememberedValue();
                    final EmptyMarker empty2 = ComposeCompanion.Empty;
                    if (focusAction2 == empty2) {
                        focusAction2 = new UnfocusableLambda();
                        composer5.updateRememberedValue(focusAction2);
                    }
                    final Modifier2 focusProperties2 = androidx.compose.ui.focus.a_2.a(Alignment2.Companion, (k_2) focusAction2);
                    final MutableState toggleState2 = this.state;
                    final boolean booleanValue2 = (boolean) toggleState2.getValue();
                    Object onCheckedChange2 = composer5.rememberedValue();
                    if (onCheckedChange2 == empty2) {
                        onCheckedChange2 = new StateSetter(toggleState2, 8);
                        composer5.updateRememberedValue(onCheckedChange2);
                    }
                    ToggleComposables.Toggle(booleanValue2, (k_2) onCheckedChange2, focusProperties2, false, null, composer5, 48, 56);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer6 = (Composer) o;
                final int intValue6 = (int)o2;
                if (composer6.shouldCompose(intValue6 & 1, (intValue6 & 0x3) != 2)) {
                    int groupKey;
                    int textRes;
                    // Each branch passes its own group key to stringResource along with the
                    // matching resource id, enabled text for true and disabled text for false.
                    if ((boolean) state.getValue()) {
                        groupKey = 7760723;
                        textRes = R.string.enabled_for_this_domain;
                    }
                    else {
                        groupKey = 7764788;
                        textRes = R.string.disabled_for_this_domain;
                    }
                    // The text style comes from the LocalTypography.key local, and 2 is passed in
                    // the ninth argument.
                    MaterialText.Text(StringResources.stringResource(composer6, groupKey, textRes, composer6, false), null, 0L, 0L, null, 0L, null, 0L, 2, false, 0, 0, null, ((TextStyleHolder)composer6.consume(LocalTypography.key)).style, composer6, 0, 48, 63486);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 5, but with different group keys in each branch.
            case 6: {
                final Composer composer7 = (Composer) o;
                final int intValue7 = (int)o2;
                if (composer7.shouldCompose(intValue7 & 1, (intValue7 & 0x3) != 2)) {
                    int groupKey2;
                    int textRes2;
                    if ((boolean) state.getValue()) {
                        groupKey2 = 2099126136;
                        textRes2 = R.string.enabled_for_this_domain;
                    }
                    else {
                        groupKey2 = 2099129177;
                        textRes2 = R.string.disabled_for_this_domain;
                    }
                    MaterialText.Text(StringResources.stringResource(composer7, groupKey2, textRes2, composer7, false), null, 0L, 0L, null, 0L, null, 0L, 2, false, 0, 0, null, ((TextStyleHolder)composer7.consume(LocalTypography.key)).style, composer7, 0, 48, 63486);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer8 = (Composer) o;
                final int intValue8 = (int)o2;
                if (composer8.shouldCompose(intValue8 & 1, (intValue8 & 0x3) != 2)) {
                    // The fallback color is read from the ArraySet.key local before the branch,
                    // even when the state is true and activeColor is used instead.
                    final long color = ((ButtonColors) composer8.consume(ArraySet.key)).color;
                    final ImagePainter painter = com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.vpn_icon, composer8, 6);
                    final Modifier2 size = androidx.compose.foundation.layout.d_2.h(Alignment2.Companion, 24);
                    long tint;
                    if ((boolean) state.getValue()) {
                        tint = ButtonColors.activeColor;
                    }
                    else {
                        tint = color;
                    }
                    // The chosen tint reaches the painter through a TintFilter built from the tint
                    // and 5.
                    o1_2.c(painter, null, size, null, null, 0.0f, new TintFilter(tint, 5), composer8, 432, 56);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer9 = (Composer) o;
                final int intValue9 = (int)o2;
                if (composer9.shouldCompose(intValue9 & 1, (intValue9 & 0x3) != 2)) {
                    // The modifier is built from Alignment2.Companion with 14 as its only nonzero
                    // value.
                    final Modifier2 padding = androidx.compose.foundation.layout.a_2.p(Alignment2.Companion, 0.0f, 14, 0.0f, 0.0f, 13);
                    final long buttonColor = ButtonColors.disabledColor;
                    Object onClick = composer9.rememberedValue();
                    if (onClick == ComposeCompanion.Empty) {
                        // The StateAction over this state, variant 11, is created only when the
                        // composer returns Empty, so later passes reuse the stored onClick.
                        onClick = new StateAction(this.state, 11);
                        composer9.updateRememberedValue(onClick);
                    }
                    // The button gets false as its second argument, disabledColor as the color
                    // passed, and ButtonContent.content as its content.
                    ButtonComposables.ActionButton(padding, false, (a_2) onClick, null, null, 0.0f, 0.0f, 0.0f, false, 0.0f, 0L, 0L, null, 0L, 0L, buttonColor, 0L, 0L, 0L, ButtonContent.content, composer9, 390, 1572864, 6, 983034);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
