package app.ui.search;

import app.ui9.Unit;
import kp.k_2;
import kp.n_2;
import androidx.compose.ui.Modifier;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ads2.ServerApi;
import androidx.compose.foundation.layout.PaddingValues;
import java.util.List;

/**
 * Composable wrapper that forwards its captured grid arguments to topWebsitesRow, in that
 * composable's order.
 */
public final class ListContentLambda implements n_2 {

    public final ServerApi api;

    public final List items;

    public final Modifier modifier;

    public final float itemWidth;

    public final int rows;

    public final int columns;

    public final float horizontalSpacing;

    public final float verticalSpacing;

    public final PaddingValues contentPadding;

    public final float aspectRatio;

    public final float labelHeight;

    public final k_2 onOpenUrl;

    public ListContentLambda(ServerApi serverApi, List list, Modifier modifier, float f, int i, int i2, float f2, float f3, PaddingValues paddingValues, float f4, float f5, k_2 callback2, int i3) {
        this.api = serverApi;
        this.items = list;
        this.modifier = modifier;
        this.itemWidth = f;
        this.rows = i;
        this.columns = i2;
        this.horizontalSpacing = f2;
        this.verticalSpacing = f3;
        this.contentPadding = paddingValues;
        this.aspectRatio = f4;
        this.labelHeight = f5;
        this.onOpenUrl = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed flags value of 9 is passed, and the incoming value is ignored. The second
        // argument must still be a non-null Integer. topWebsitesRow is written in the plain form,
        // which takes its composer and flags from the composition.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(9);
        SearchComponents.INSTANCE.topWebsitesRow(this.api, this.items, this.modifier, this.itemWidth, this.rows, this.columns, this.horizontalSpacing, this.verticalSpacing, this.contentPadding, this.aspectRatio, this.labelHeight, (kotlin.jvm.functions.Function1) this.onOpenUrl);
        return Unit.INSTANCE;
    }
}
