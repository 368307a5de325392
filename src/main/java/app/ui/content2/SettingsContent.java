/*
 * Dispatches one two-argument call to one of many small behaviours chosen by the integer kind
 * fixed at construction, so a single class serves as many separate callbacks. Kinds 0 to 24 cast
 * the first argument to Composer and the second to an Integer flag word, ask shouldExecute whether
 * to run, and then either render one settings label through MaterialText.render or one icon
 * through IconComposable, or call skipToGroupEnd; all of these return Unit. Several icon kinds
 * build their vector from path commands on first use and keep it in a static field, so later calls
 * reuse the same object. Kind 25 renders the app-version block, kind 26 reads a value from a
 * StateHolder, and the remaining kinds forward an Integer to an OffsetMapper and return its
 * result.
 */
package app.ui.content2;

import android.support.v4.media.session.b_2;

import androidx.compose.foundation.layout.a_2;

import app.core3.BundleFactory;

import com.mivodex.zeus.R;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.play_billing.o1_2;

import app.support.FitScreenIcon;

import connection.ConnectionInitializer;

import app.data.StringFormat;


import app.ui4.AppUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.MaterialText;
import app.ui.IconComposable;

import previews.PreviewIcons;

import runtime.ComposeHelpers;
import runtime.Composer;

import shortcuts.Shortcuts;

import state.StateHolder;

import text.OffsetMapper;

import ui.Alignment2;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Implements the raw Function2 type, so invoke takes and returns Object and nothing checks the
 * arguments until a case casts them. A caller that passes argument types not matching the kind
 * gets a ClassCastException from the cast. For the composer kinds, a null second argument fails
 * with a NullPointerException when intValue() unboxes it.
 */
public final class SettingsContent implements Function2 {
    // Selects which of the bundled lambdas invoke() runs.
    public final int kind;

    /**
     * Body for kind 23, split out of the switch but gated exactly like the inline label kinds. The
     * label text is whatever u3_2.S returns for R.string.save_searches and the current composer.
     */
    private final Object renderSaveSearches(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Worked flags: with intValue 3, the first argument is 3 & 1 = 1 and the second is (3 & 3)
        // != 2, which is true; with intValue 2, they are 0 and false. Whether rendering happens is
        // decided only by shouldExecute's return value.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            MaterialText.render(u3_2.S(R.string.save_searches, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            // When shouldExecute returns false nothing is drawn, and skipToGroupEnd is called in
            // its place so the composer still moves past this group.
            composer.skipToGroupEnd();
        }
        // Returned straight to invoke, which hands it back for kind 23 without reaching the shared
        // return at the end of the switch.
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 24: draws the Filled.YoutubeSearchedFor vector, building it only when the
     * static AppUiHelpers.extraIcon is still null and storing the result there.
     */
    private final Object renderYoutubeSearchedForIcon(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            i2.f_2 imageVector = AppUiHelpers.extraIcon;
            // Lazy build: the first execution with an empty field runs the builder below, and
            // every later one skips straight to rendering. Any other code that reads or writes
            // AppUiHelpers.extraIcon shares this same vector.
            if (imageVector == null) {
                // The builder gets the icon name, four 24.0f values and the remaining arguments
                // unchanged; every inline-built icon in this class uses the same argument list
                // apart from the name.
                i2.e_2 vectorBuilder = new i2.e_2("Filled.YoutubeSearchedFor", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = i2.i0_2.a;
                c2.q0_2 solidColorBrush = new c2.q0_2(c2.u_2.b);
                PathBuilder pathBuilder = new PathBuilder();
                // Absolute commands such as moveTo and horizontalLineTo use viewport coordinates,
                // while the Relative variants are offsets from the current point. For example,
                // moveTo(17.01, 14) then horizontalLineToRelative(-0.8) ends at (16.21, 14), and
                // the following lineToRelative(-0.27, -0.27) reaches (15.94, 13.73).
                pathBuilder.moveTo(17.01f, 14.0f);
                pathBuilder.horizontalLineToRelative(-0.8f);
                pathBuilder.lineToRelative(-0.27f, -0.27f);
                pathBuilder.curveToRelative(0.98f, -1.14f, 1.57f, -2.61f, 1.57f, -4.23f);
                pathBuilder.curveToRelative(0.0f, -3.59f, -2.91f, -6.5f, -6.5f, -6.5f);
                // A reflective curve reuses the mirror of the previous curve's second control
                // point as its first, so only one control point and the end point are given here.
                pathBuilder.reflectiveCurveToRelative(-6.5f, 3.0f, -6.5f, 6.5f);
                pathBuilder.horizontalLineTo(2.0f);
                pathBuilder.lineToRelative(3.84f, 4.0f);
                pathBuilder.lineToRelative(4.16f, -4.0f);
                pathBuilder.horizontalLineTo(6.51f);
                pathBuilder.curveTo(6.51f, 7.0f, 8.53f, 5.0f, 11.01f, 5.0f);
                pathBuilder.reflectiveCurveToRelative(4.5f, 2.01f, 4.5f, 4.5f);
                pathBuilder.curveToRelative(0.0f, 2.48f, -2.02f, 4.5f, -4.5f, 4.5f);
                pathBuilder.curveToRelative(-0.65f, 0.0f, -1.26f, -0.14f, -1.82f, -0.38f);
                pathBuilder.lineTo(7.71f, 15.1f);
                pathBuilder.curveToRelative(0.97f, 0.57f, 2.09f, 0.9f, 3.3f, 0.9f);
                pathBuilder.curveToRelative(1.61f, 0.0f, 3.08f, -0.59f, 4.22f, -1.57f);
                pathBuilder.lineToRelative(0.27f, 0.27f);
                pathBuilder.verticalLineToRelative(0.79f);
                pathBuilder.lineToRelative(5.01f, 4.99f);
                pathBuilder.lineTo(22.0f, 19.0f);
                pathBuilder.lineToRelative(-4.99f, -5.0f);
                pathBuilder.close();
                // The finished path list pathBuilder.a is handed to i2.e_2.a together with the
                // brush before b() is called, so the vector cached below is produced only after
                // the path has been added.
                i2.e_2.a(vectorBuilder, pathBuilder.a, solidColorBrush);
                imageVector = vectorBuilder.b();
                // Stored so that the next composition of kind 24 finds a non-null field and does
                // not rebuild the path.
                AppUiHelpers.extraIcon = imageVector;
            }
            // Drawn with an empty string as description, like most icons here; only the Preview,
            // Feedback, Homepage and Overscan icons pass a non-empty text.
            IconComposable.renderVector(imageVector, "", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Switches on kind. Every case that breaks, including the skip branches, ends at the shared
     * return of Unit. Kinds 23 and 24 return their helper's result, and kinds 26 and above return
     * computed values, so the result type depends on the kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Held in a local so every case that leaves the switch with break returns the same Unit
        // instance.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Cookie banner label. It is a literal string instead of a resource lookup, and it
            // passes 6 where the resource-based labels pass 0 in the same argument slot.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MaterialText.render("Cookie banner blocker", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // The vector comes from ConnectionInitializer.cookieBannerIcon() on each execution;
            // any caching happens there, not in this switch.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IconComposable.renderVector(ConnectionInitializer.cookieBannerIcon(), "", null, 0L, composer2, 48, 12);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Filled.Preview icon, lazily built and cached in PreviewIcons.preview with the same
            // null-check pattern, and rendered with "Preview" as its description.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    i2.f_2 imageVector = PreviewIcons.preview;
                    if (imageVector == null) {
                        i2.e_2 vectorBuilder = new i2.e_2("Filled.Preview", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.i0_2.a;
                        c2.q0_2 solidColorBrush = new c2.q0_2(c2.u_2.b);
                        PathBuilder pathBuilder = new PathBuilder();
                        // First subpath traced: from (19, 3) left to x 5, round the corner to (3,
                        // 5), down 14 to (3, 19), round to (5, 21), right 14 to (19, 21), round to
                        // (21, 19) and back up. The outline therefore spans 3 to 21 on both axes.
                        pathBuilder.moveTo(19.0f, 3.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.curveTo(3.89f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.curveTo(21.0f, 3.9f, 20.11f, 3.0f, 19.0f, 3.0f);
                        pathBuilder.close();
                        // Inner cut-out from x 5 to 19 and y 7 to 19, leaving a 2-unit top bar
                        // inside the outline. The later subpaths draw a 1.5-radius dot at (12,
                        // 13), an eye shape from x 6 to 18 and a 2.5-radius ring at the same
                        // centre.
                        pathBuilder.moveTo(19.0f, 19.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineTo(19.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.5f, 13.0f);
                        pathBuilder.curveToRelative(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f);
                        pathBuilder.reflectiveCurveToRelative(-1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                        pathBuilder.reflectiveCurveTo(13.5f, 12.17f, 13.5f, 13.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 9.0f);
                        pathBuilder.curveToRelative(-2.73f, 0.0f, -5.06f, 1.66f, -6.0f, 4.0f);
                        pathBuilder.curveToRelative(0.94f, 2.34f, 3.27f, 4.0f, 6.0f, 4.0f);
                        pathBuilder.reflectiveCurveToRelative(5.06f, -1.66f, 6.0f, -4.0f);
                        pathBuilder.curveTo(17.06f, 10.66f, 14.73f, 9.0f, 12.0f, 9.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 15.5f);
                        pathBuilder.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                        pathBuilder.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        pathBuilder.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                        pathBuilder.curveTo(14.5f, 14.38f, 13.38f, 15.5f, 12.0f, 15.5f);
                        pathBuilder.close();
                        i2.e_2.a(vectorBuilder, pathBuilder.a, solidColorBrush);
                        imageVector = vectorBuilder.b();
                        PreviewIcons.preview = imageVector;
                    }
                    IconComposable.renderVector(imageVector, "Preview", null, 0L, composer3, 48, 12);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Filled.SettingsApplications icon, lazily built into the static field read just below
            // and drawn with an empty description.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    i2.f_2 imageVector2 = u3_2.f;
                    if (imageVector2 == null) {
                        i2.e_2 vectorBuilder2 = new i2.e_2("Filled.SettingsApplications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.i0_2.a;
                        c2.q0_2 solidColorBrush2 = new c2.q0_2(c2.u_2.b);
                        // Starts from the builder returned by StringFormat.startPath(12.0f, 10.0f)
                        // instead of a fresh PathBuilder, so the relative commands that follow are
                        // measured from whatever current point that builder holds.
                        PathBuilder builder = StringFormat.startPath(12.0f, 10.0f);
                        builder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        builder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        builder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        builder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        builder.close();
                        // Second subpath is the rounded square from 3 to 21, the same outline as
                        // the Preview icon, using lineTo where that icon uses horizontal and
                        // vertical lines.
                        builder.moveTo(19.0f, 3.0f);
                        builder.lineTo(5.0f, 3.0f);
                        builder.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        builder.verticalLineToRelative(14.0f);
                        builder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        builder.horizontalLineToRelative(14.0f);
                        builder.curveToRelative(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        builder.lineTo(21.0f, 5.0f);
                        builder.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                        builder.close();
                        // Gear outline traced by alternating relative lines and short curves that
                        // walk around the centre point (12, 12), starting at its right edge
                        // (17.25, 12) and closing back there.
                        builder.moveTo(17.25f, 12.0f);
                        builder.curveToRelative(0.0f, 0.23f, -0.02f, 0.46f, -0.05f, 0.68f);
                        builder.lineToRelative(1.48f, 1.16f);
                        builder.curveToRelative(0.13f, 0.11f, 0.17f, 0.3f, 0.08f, 0.45f);
                        builder.lineToRelative(-1.4f, 2.42f);
                        builder.curveToRelative(-0.09f, 0.15f, -0.27f, 0.21f, -0.43f, 0.15f);
                        builder.lineToRelative(-1.74f, -0.7f);
                        builder.curveToRelative(-0.36f, 0.28f, -0.76f, 0.51f, -1.18f, 0.69f);
                        builder.lineToRelative(-0.26f, 1.85f);
                        builder.curveToRelative(-0.03f, 0.17f, -0.18f, 0.3f, -0.35f, 0.3f);
                        builder.horizontalLineToRelative(-2.8f);
                        builder.curveToRelative(-0.17f, 0.0f, -0.32f, -0.13f, -0.35f, -0.29f);
                        builder.lineToRelative(-0.26f, -1.85f);
                        builder.curveToRelative(-0.43f, -0.18f, -0.82f, -0.41f, -1.18f, -0.69f);
                        builder.lineToRelative(-1.74f, 0.7f);
                        builder.curveToRelative(-0.16f, 0.06f, -0.34f, 0.0f, -0.43f, -0.15f);
                        builder.lineToRelative(-1.4f, -2.42f);
                        builder.curveToRelative(-0.09f, -0.15f, -0.05f, -0.34f, 0.08f, -0.45f);
                        builder.lineToRelative(1.48f, -1.16f);
                        builder.curveToRelative(-0.03f, -0.23f, -0.05f, -0.46f, -0.05f, -0.69f);
                        builder.curveToRelative(0.0f, -0.23f, 0.02f, -0.46f, 0.05f, -0.68f);
                        builder.lineToRelative(-1.48f, -1.16f);
                        builder.curveToRelative(-0.13f, -0.11f, -0.17f, -0.3f, -0.08f, -0.45f);
                        builder.lineToRelative(1.4f, -2.42f);
                        builder.curveToRelative(0.09f, -0.15f, 0.27f, -0.21f, 0.43f, -0.15f);
                        builder.lineToRelative(1.74f, 0.7f);
                        builder.curveToRelative(0.36f, -0.28f, 0.76f, -0.51f, 1.18f, -0.69f);
                        builder.lineToRelative(0.26f, -1.85f);
                        builder.curveToRelative(0.03f, -0.17f, 0.18f, -0.3f, 0.35f, -0.3f);
                        builder.horizontalLineToRelative(2.8f);
                        builder.curveToRelative(0.17f, 0.0f, 0.32f, 0.13f, 0.35f, 0.29f);
                        builder.lineToRelative(0.26f, 1.85f);
                        builder.curveToRelative(0.43f, 0.18f, 0.82f, 0.41f, 1.18f, 0.69f);
                        builder.lineToRelative(1.74f, -0.7f);
                        builder.curveToRelative(0.16f, -0.06f, 0.34f, 0.0f, 0.43f, 0.15f);
                        builder.lineToRelative(1.4f, 2.42f);
                        builder.curveToRelative(0.09f, 0.15f, 0.05f, 0.34f, -0.08f, 0.45f);
                        builder.lineToRelative(-1.48f, 1.16f);
                        builder.curveToRelative(0.03f, 0.23f, 0.05f, 0.46f, 0.05f, 0.69f);
                        builder.close();
                        i2.e_2.a(vectorBuilder2, builder.a, solidColorBrush2);
                        imageVector2 = vectorBuilder2.b();
                        u3_2.f = imageVector2;
                    }
                    IconComposable.renderVector(imageVector2, "", null, 0L, composer4, 48, 12);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Cursor configuration label, resolved through u3_2.S with the R.string.cursor_config
            // resource and the current composer.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.cursor_config, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // The only kind here that draws a drawable resource through renderPainter rather than
            // a vector; the painter comes from u_2.s with R.drawable.ic_cursor.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    IconComposable.renderPainter(u_2.s(R.drawable.ic_cursor, composer6, 6), "", null, 0L, composer6, 48, 12);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            // Privacy protection label. The following kind draws the vector built by
            // AppUiHelpers.buildShieldIcon(), which is called on every execution.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.privacy_protection, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    IconComposable.renderVector(AppUiHelpers.buildShieldIcon(), "", null, 0L, composer8, 48, 12);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // History label, gated the same way as the other resource-based labels.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.history, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    IconComposable.renderVector(o1_2.x(), "", null, 0L, composer10, 48, 12);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            // Improved adblocker label; its icon in kind 11 comes from
            // PreviewIcons.adblockerIcon() on each execution.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.improved_adblocker, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    IconComposable.renderVector(PreviewIcons.adblockerIcon(), "", null, 0L, composer12, 48, 12);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            // Search engine label, gated the same way as the other resource-based labels.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.search_engine, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            // Filled.SavedSearch icon, lazily built and stored in the static field read below.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    i2.f_2 imageVector3 = b_2.f;
                    if (imageVector3 == null) {
                        i2.e_2 vectorBuilder3 = new i2.e_2("Filled.SavedSearch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.i0_2.a;
                        c2.q0_2 solidColorBrush3 = new c2.q0_2(c2.u_2.b);
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // Magnifier traced: the outer arc runs from (16, 9.5) to (9.5, 3), which
                        // gives radius 6.5 around (9.5, 9.5), and the handle runs to the lower
                        // right. The second subpath is a 4.5-radius inner ring, and the third is a
                        // star drawn inside it.
                        pathBuilder2.moveTo(15.5f, 14.0f);
                        pathBuilder2.horizontalLineToRelative(-0.79f);
                        pathBuilder2.lineToRelative(-0.28f, -0.27f);
                        pathBuilder2.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        pathBuilder2.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        pathBuilder2.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                        pathBuilder2.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                        pathBuilder2.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        pathBuilder2.lineToRelative(0.27f, 0.28f);
                        pathBuilder2.verticalLineToRelative(0.79f);
                        pathBuilder2.lineToRelative(5.0f, 4.99f);
                        pathBuilder2.lineTo(20.49f, 19.0f);
                        pathBuilder2.lineToRelative(-4.99f, -5.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(9.5f, 14.0f);
                        pathBuilder2.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        pathBuilder2.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                        pathBuilder2.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                        pathBuilder2.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(7.33f, 12.5f);
                        pathBuilder2.lineToRelative(2.14f, -1.53f);
                        pathBuilder2.lineToRelative(2.14f, 1.53f);
                        pathBuilder2.lineToRelative(-0.83f, -2.46f);
                        pathBuilder2.lineToRelative(2.15f, -1.5f);
                        pathBuilder2.horizontalLineToRelative(-2.62f);
                        pathBuilder2.lineTo(9.47f, 6.0f);
                        pathBuilder2.lineToRelative(-0.84f, 2.54f);
                        pathBuilder2.lineTo(6.0f, 8.54f);
                        pathBuilder2.lineToRelative(2.14f, 1.49f);
                        pathBuilder2.close();
                        i2.e_2.a(vectorBuilder3, pathBuilder2.a, solidColorBrush3);
                        imageVector3 = vectorBuilder3.b();
                        b_2.f = imageVector3;
                    }
                    IconComposable.renderVector(imageVector3, "", null, 0L, composer14, 48, 12);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            // Contact label, gated the same way as the other resource-based labels.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.contact_us, composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            // Filled.Feedback icon, cached in BundleFactory.feedback and described as "Feedback".
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    i2.f_2 imageVector4 = BundleFactory.feedback;
                    if (imageVector4 == null) {
                        i2.e_2 vectorBuilder4 = new i2.e_2("Filled.Feedback", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.i0_2.a;
                        c2.q0_2 solidColorBrush4 = new c2.q0_2(c2.u_2.b);
                        PathBuilder pathBuilder3 = new PathBuilder();
                        // Speech bubble from x 2 to 22 with a tail down to (2, 22). The two later
                        // subpaths cut out a 2 by 2 square at y 12 to 14 and a 2 by 4 bar at y 6
                        // to 10.
                        pathBuilder3.moveTo(20.0f, 2.0f);
                        pathBuilder3.lineTo(4.0f, 2.0f);
                        pathBuilder3.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder3.lineTo(2.0f, 22.0f);
                        pathBuilder3.lineToRelative(4.0f, -4.0f);
                        pathBuilder3.horizontalLineToRelative(14.0f);
                        pathBuilder3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder3.lineTo(22.0f, 4.0f);
                        pathBuilder3.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(13.0f, 14.0f);
                        pathBuilder3.horizontalLineToRelative(-2.0f);
                        pathBuilder3.verticalLineToRelative(-2.0f);
                        pathBuilder3.horizontalLineToRelative(2.0f);
                        pathBuilder3.verticalLineToRelative(2.0f);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(13.0f, 10.0f);
                        pathBuilder3.horizontalLineToRelative(-2.0f);
                        pathBuilder3.lineTo(11.0f, 6.0f);
                        pathBuilder3.horizontalLineToRelative(2.0f);
                        pathBuilder3.verticalLineToRelative(4.0f);
                        pathBuilder3.close();
                        i2.e_2.a(vectorBuilder4, pathBuilder3.a, solidColorBrush4);
                        imageVector4 = vectorBuilder4.b();
                        BundleFactory.feedback = imageVector4;
                    }
                    IconComposable.renderVector(imageVector4, "Feedback", null, 0L, composer16, 48, 12);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            // Set homepage label, gated the same way as the other resource-based labels.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.set_homepage, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Homepage icon with "Homepage" as its description.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    IconComposable.renderVector(BundleFactory.homepageIcon(), "Homepage", null, 0L, composer18, 48, 12);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Draws the same homepage vector as kind 17, but with a null description, a modifier
            // built by a_2.p from Alignment2.base, and c2.u_2.b, the value also passed to the
            // brush constructors, in the slot where other kinds pass 0L.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    v1.p_2 modifier = a_2.p(Alignment2.base, 6, 0.0f, 0.0f, 0.0f, 14);
                    IconComposable.renderVector(BundleFactory.homepageIcon(), null, modifier, c2.u_2.b, composer19, 3504, 0);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    // Literal label that pairs with the icon in kind 20, and it passes 6 in the
                    // same slot as kind 0.
                    MaterialText.render("Overscan", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    // Cached in FitScreenIcon.fitScreen. The first composition of kind 20 builds it
                    // and stores it.
                    i2.f_2 imageVector5 = FitScreenIcon.fitScreen;
                    if (imageVector5 == null) {
                        i2.e_2 vectorBuilder5 = new i2.e_2("Filled.FitScreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = i2.i0_2.a;
                        c2.q0_2 solidColorBrush5 = new c2.q0_2(c2.u_2.b);
                        PathBuilder pathBuilder4 = new PathBuilder();
                        // Four corner brackets, each 3 units long along one side and 2 along the
                        // other, followed by a centre rectangle from (6, 8) to (18, 16) that is 12
                        // wide and 8 tall.
                        pathBuilder4.moveTo(17.0f, 4.0f);
                        pathBuilder4.horizontalLineToRelative(3.0f);
                        pathBuilder4.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder4.verticalLineToRelative(2.0f);
                        pathBuilder4.horizontalLineToRelative(-2.0f);
                        pathBuilder4.lineTo(20.0f, 6.0f);
                        pathBuilder4.horizontalLineToRelative(-3.0f);
                        pathBuilder4.lineTo(17.0f, 4.0f);
                        pathBuilder4.close();
                        pathBuilder4.moveTo(4.0f, 8.0f);
                        pathBuilder4.lineTo(4.0f, 6.0f);
                        pathBuilder4.horizontalLineToRelative(3.0f);
                        pathBuilder4.lineTo(7.0f, 4.0f);
                        pathBuilder4.lineTo(4.0f, 4.0f);
                        pathBuilder4.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder4.verticalLineToRelative(2.0f);
                        pathBuilder4.horizontalLineToRelative(2.0f);
                        pathBuilder4.close();
                        pathBuilder4.moveTo(20.0f, 16.0f);
                        pathBuilder4.verticalLineToRelative(2.0f);
                        pathBuilder4.horizontalLineToRelative(-3.0f);
                        pathBuilder4.verticalLineToRelative(2.0f);
                        pathBuilder4.horizontalLineToRelative(3.0f);
                        pathBuilder4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder4.verticalLineToRelative(-2.0f);
                        pathBuilder4.horizontalLineToRelative(-2.0f);
                        pathBuilder4.close();
                        pathBuilder4.moveTo(7.0f, 18.0f);
                        pathBuilder4.lineTo(4.0f, 18.0f);
                        pathBuilder4.verticalLineToRelative(-2.0f);
                        pathBuilder4.lineTo(2.0f, 16.0f);
                        pathBuilder4.verticalLineToRelative(2.0f);
                        pathBuilder4.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder4.horizontalLineToRelative(3.0f);
                        pathBuilder4.verticalLineToRelative(-2.0f);
                        pathBuilder4.close();
                        pathBuilder4.moveTo(18.0f, 8.0f);
                        pathBuilder4.lineTo(6.0f, 8.0f);
                        pathBuilder4.verticalLineToRelative(8.0f);
                        pathBuilder4.horizontalLineToRelative(12.0f);
                        pathBuilder4.lineTo(18.0f, 8.0f);
                        pathBuilder4.close();
                        i2.e_2.a(vectorBuilder5, pathBuilder4.a, solidColorBrush5);
                        imageVector5 = vectorBuilder5.b();
                        FitScreenIcon.fitScreen = imageVector5;
                    }
                    // Uses the Filled.FitScreen vector but gives it the description "Overscan",
                    // matching the label text of kind 19.
                    IconComposable.renderVector(imageVector5, "Overscan", null, 0L, composer21, 48, 12);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            // Shortcuts label; kind 22 draws the vector returned by Shortcuts.icon() on each
            // execution.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    MaterialText.render(u3_2.S(R.string.shortcuts, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    IconComposable.renderVector(Shortcuts.icon(), "", null, 0L, composer23, 48, 12);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 23:
                // Kinds 23 and 24 return their helper's Unit directly and skip the shared return.
                return renderSaveSearches(obj, obj2);
            case 24:
                return renderYoutubeSearchedForIcon(obj, obj2);
            case 25:
                Composer composer24 = (Composer) obj;
                // Not gated by shouldExecute and never reads the second argument. The flag value
                // passed is whatever ComposeHelpers.changedFlags(1) returns.
                ScreenComposables.AppVersionInfo(ComposeHelpers.changedFlags(1), composer24);
                break;
            case 26:
                // The first argument is ignored and the second must be a StateHolder. The value is
                // read from model.valueState at the moment of the call and returned as is, not
                // Unit.
                return ((StateHolder) obj2).model.valueState.getValue();
            case 27:
                // The first argument must be an OffsetMapper and the second an Integer. Kind 27
                // returns mapStart's result, and kind 28 below uses mapEnd the same way.
                return ((OffsetMapper) obj).mapStart((Integer) obj2);
            case 28:
                return ((OffsetMapper) obj).mapEnd((Integer) obj2);
            default:
                // Reached for every kind not matched above, for example 29 or -1, so an unexpected
                // kind maps an offset instead of failing.
                return ((OffsetMapper) obj).mapOffset((Integer) obj2);
        }
        return unit;
    }

    /**
     * The byte argument is never read; it only gives this constructor a signature distinct from
     * SettingsContent(int). The kind is stored exactly as passed.
     */
    public SettingsContent(int i, byte b) {
        this.kind = i;
    }

    /**
     * Every instance made through this constructor has kind 25, so its invoke renders
     * AppVersionInfo and returns Unit.
     */
    public SettingsContent(int i) {
        this.kind = 25;
    }
}
