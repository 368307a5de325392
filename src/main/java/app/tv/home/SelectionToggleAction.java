/*
 * Click handler for a selectable row that either edits a shared selection or reports the item.
 * While enabledState holds true, it removes or adds the item according to the remove flag fixed at
 * construction; otherwise it passes the item to onItemChecked. Kinds 0 and 1 key a StateMap by the
 * id of a HistoryEntry or a Video. Any other kind keeps the host of a VisitedWebsite in a
 * StateList.
 */
package app.tv.home;

import app.db.entity.HistoryEntry;
import app.db.entity.Video;
import app.history.VisitedWebsite;
import app.ui9.Unit;
import kp.k_2;
import kp.a_2;
import runtime.MutableState;
import snapshots.StateList;
import snapshots.StateMap;

public final class SelectionToggleAction implements a_2 {
    /**
     * A StateMap for kinds 0 and 1 and a StateList for any other kind. The cast in invoke fails if
     * kind and type don't match.
     */
    public final Object selection;
    public final k_2 onItemChecked;
    public final Object item;
    public final MutableState enabledState;
    /**
     * Callers pass whether the item was already selected, so a click deselects a selected row and
     * selects an unselected one. Because the flag is fixed, callers rebuild the action whenever
     * the selection changes.
     */
    public final boolean remove;
    public final int kind;

    public SelectionToggleAction(MutableState enabled, boolean remove, Object selection, Object item, k_2 onItemChecked, int kind) {
        this.kind = kind;
        this.enabledState = enabled;
        this.remove = remove;
        this.selection = selection;
        this.item = item;
        this.onItemChecked = onItemChecked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StateMap selectedById = (StateMap) this.selection;
                HistoryEntry historyEntry = (HistoryEntry) this.item;
                int id = historyEntry.id;
                // enabledState must hold a non-null Boolean; its value decides between editing the
                // selection and forwarding the item.
                if ((Boolean) this.enabledState.getValue()) {
                    if (this.remove) {
                        selectedById.remove(Integer.valueOf(id));
                    } else {
                        selectedById.put(id, historyEntry);
                    }
                } else {
                    this.onItemChecked.invoke(historyEntry);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateMap selectedById = (StateMap) this.selection;
                Video video = (Video) this.item;
                int id = video.id;
                if ((Boolean) this.enabledState.getValue()) {
                    if (this.remove) {
                        selectedById.remove(Integer.valueOf(id));
                    } else {
                        selectedById.put(id, video);
                    }
                } else {
                    this.onItemChecked.invoke(video);
                }
                return Unit.INSTANCE;
            }
            default: {
                StateList selectedNames = (StateList) this.selection;
                VisitedWebsite visitedWebsite = (VisitedWebsite) this.item;
                // Selection here is by host string, so two VisitedWebsite objects with the same
                // host share one selection state.
                String name = visitedWebsite.host;
                if ((Boolean) this.enabledState.getValue()) {
                    if (this.remove) {
                        selectedNames.remove(name);
                    } else {
                        selectedNames.add(name);
                    }
                } else {
                    // Forwards the whole VisitedWebsite, not just its host.
                    this.onItemChecked.invoke(visitedWebsite);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
