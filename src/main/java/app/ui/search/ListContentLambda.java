package app.ui.search;

import app.ui9.Unit;
import kp.k_2;
import kp.n_2;
import androidx.compose.ui.Modifier;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ads2.ServerApi;
import compose.layout.GridCells;
import java.util.List;

/**
 * Composable wrapper that forwards its captured grid arguments to topWebsitesRow.
 */
public final class ListContentLambda implements n_2 {

    public final ServerApi api;

    public final List items;

    public final Modifier modifier;

    public final float spacing;

    public final int columnCount;

    public final int rowCount;

    public final float horizontalPadding;

    public final float verticalPadding;

    public final GridCells cells;

    public final float itemWidth;

    public final float itemHeight;

    public final k_2 onItemClick;

    public ListContentLambda(ServerApi serverApi, List list, Modifier modifier, float f, int i, int i2, float f2, float f3, GridCells gridCells, float f4, float f5, k_2 callback2, int i3) {
        this.api = serverApi;
        this.items = list;
        this.modifier = modifier;
        this.spacing = f;
        this.columnCount = i;
        this.rowCount = i2;
        this.horizontalPadding = f2;
        this.verticalPadding = f3;
        this.cells = gridCells;
        this.itemWidth = f4;
        this.itemHeight = f5;
        this.onItemClick = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed flags value of 9 is passed, and the incoming value is ignored. The second
        // argument must still be a non-null Integer.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(9);
        SearchComponents.topWebsitesRow(this.api, this.items, this.modifier, this.spacing, this.columnCount, this.rowCount, this.horizontalPadding, this.verticalPadding, this.cells, this.itemWidth, this.itemHeight, this.onItemClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
