/*
 * Re-runs HomeSections.showVisitedWebsites with the arguments captured at construction: a
 * modifier, a history repository, a videos repository, a ServerApi, flags, a height and a
 * selection callback. The composer is taken from the first invoke argument.
 */
package app.tv.home;

import app.ads2.ServerApi;
import app.history.HistoryRepository;
import app.video.repository.VideosRepository;
import app.ui9.Unit;
import kp.k_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class PaddedSectionLambda implements n_2 {
    public final Modifier2 modifier;
    public final k_2 onSelected;
    public final ServerApi presenter;
    public final VideosRepository theme;
    public final int flags;
    /**
     * Passed second, right after the modifier and ahead of the VideosRepository held in theme.
     */
    public final HistoryRepository historyRepository;
    public final float height;

    /**
     * The model argument is stored as historyRepository. The other arguments keep the order in
     * which invoke passes them on.
     */
    public PaddedSectionLambda(Modifier2 modifier, HistoryRepository model, VideosRepository theme, ServerApi presenter, int flags, float height, k_2 onSelected, int changed) {
        this.modifier = modifier;
        this.historyRepository = model;
        this.theme = theme;
        this.presenter = presenter;
        this.flags = flags;
        this.height = height;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object compose, Object p2) {
        Composer composer = (Composer) compose;
        // The changed bits come from a fixed constant rather than a value captured with the call,
        // so every re-run passes the same flags.
        int changed = ComposeHelpers.updateChangedFlags(201287);
        HomeSections.showVisitedWebsites(this.modifier, this.historyRepository, this.theme, this.presenter, this.flags, this.height, this.onSelected, composer, changed);
        return Unit.INSTANCE;
    }
}
