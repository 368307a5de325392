/*
 * Builds the content of one lazy-list row, turning the item at the given index into a selectable
 * card. Kind 0 treats the items as HistoryEntry objects and draws them with
 * HomeSections.showCardItem; any other kind treats them as Video objects and uses
 * VideoComposables.showVideoItem. Both paths share selectedById, the checked state and
 * onItemChecked, which go into a remembered SelectionToggleAction that either edits the selection
 * or forwards the tap. The row's group is skipped when the composer reports nothing to redraw.
 */
package app.tv.home;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.db.entity.HistoryEntry;
import app.db.entity.Video;
import app.ui.search.SwitchedAction;
import app.ui6.VideoComposables;
import app.ui9.Unit;
import kp.k_2;
import kp.a_2;
import kp.p_2;
import java.util.List;
import runtime.ComposeCompanion;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.MutableState;
import serialization.JsonSerializer;
import snapshots.StateMap;
import ui.Alignment2;
import ui.Modifier2;

public final class BookmarkItemContent implements p_2 {
    /**
     * Must hold HistoryEntry objects for kind 0 and Video objects for any other kind, because
     * invoke casts each element without checking.
     */
    public final List items;
    public final k_2 onItemChecked;
    /**
     * Keyed by item id; the presence of an id as a key is what marks a row as selected, and the
     * stored value is not read here.
     */
    public final StateMap selectedById;
    /**
     * Read as a Boolean on every row, and handed to SelectionToggleAction, which edits the
     * selection only while this holds true.
     */
    public final MutableState checked;
    public final int kind;

    public BookmarkItemContent(List list, StateMap selectedById, MutableState checked, k_2 onItemChecked, int kind) {
        this.kind = kind;
        this.items = list;
        this.selectedById = selectedById;
        this.checked = checked;
        this.onItemChecked = onItemChecked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        k_2 onItemChecked = this.onItemChecked;
        List items = this.items;
        EmptyMarker empty = ComposeCompanion.EMPTY;
        switch (kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedInput = ((Number) obj4).intValue();
                int changed;
                // Fills in the scope slot of the flags only when the caller left those bits at
                // zero: 4 if the scope changed, 2 if not. The index slot below works the same way,
                // with 32 and 16.
                if ((changedInput & 6) == 0) {
                    changed = changedInput | (composer.changed(scope) ? 4 : 2);
                } else {
                    changed = changedInput;
                }
                if ((changedInput & 0x30) == 0) {
                    changed |= composer.changedInt(index) ? 32 : 16;
                }
                // Example: with changedInput 0 and neither input changed, changed becomes 2 | 16 =
                // 18, and 18 & 0x93 is 18, not 146, so true is passed along with bit 0. When
                // shouldExecute returns false, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
                    // index comes from the lazy list and must lie within items, or get throws.
                    HistoryEntry entry = (HistoryEntry) items.get(index);
                    // Opens a replace group with a fixed key that endGroup closes below. Every
                    // remembered slot read in between belongs to this group.
                    composer.startReplaceGroup(-2007593052);
                    Integer id = entry.id;
                    StateMap selectedById = this.selectedById;
                    boolean selected = selectedById.containsKey(id);
                    Modifier2 modifier = androidx.compose.foundation.layout.a_2.p(Alignment2.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11);
                    float spacing = 124;
                    String title = entry.title;
                    String url = entry.url;
                    MutableState checked = this.checked;
                    boolean checkedValue = (Boolean) checked.getValue();
                    // The toggle captures selected as its remove flag, so it is rebuilt whenever
                    // selected, the entry instance or onItemChecked changes. Otherwise a click
                    // would act on an out-of-date selection.
                    boolean itemChanged = composer.changedBoolean(selected) | composer.changedInstance(entry);
                    boolean invalid = composer.changed(onItemChecked) | itemChanged;
                    // Each rememberedValue call reads the next slot of the group. The three reads
                    // here must therefore stay unconditional and in this order; EMPTY marks a slot
                    // that has never been written.
                    Object toggle = composer.rememberedValue();
                    if (invalid || toggle == empty) {
                        toggle = new SelectionToggleAction(checked, selected, selectedById, entry, this.onItemChecked, 0);
                        composer.updateRememberedValue(toggle);
                    }
                    boolean entryChanged = composer.changedInstance(entry);
                    Object switchedAction = composer.rememberedValue();
                    // SwitchedAction depends only on the entry instance, so a change in selection
                    // alone keeps the remembered one.
                    if (entryChanged || switchedAction == empty) {
                        switchedAction = new SwitchedAction(checked, selectedById, entry, 10, false);
                        composer.updateRememberedValue(switchedAction);
                    }
                    Object onChange = composer.rememberedValue();
                    // Written on the first composition and then reused, because it depends on
                    // nothing that can change.
                    if (onChange == empty) {
                        onChange = BooleanIgnoringLambda.NO_OP_SECOND;
                        composer.updateRememberedValue(onChange);
                    }
                    // The toggle goes in as the first callback and SwitchedAction as the second,
                    // followed by checkedValue and selected as the two flags.
                    HomeSections.showCardItem(title, url, modifier, spacing, (a_2) toggle, (a_2) switchedAction, (k_2) onChange, checkedValue, selected, composer, 1576320, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Video branch. It uses the same flag handling and slot order but a different group
            // key, SelectionToggleAction kind 1 and 11 in place of 10 for SwitchedAction.
            default: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedInput = ((Number) obj4).intValue();
                int changed;
                if ((changedInput & 6) == 0) {
                    changed = changedInput | (composer.changed(scope) ? 4 : 2);
                } else {
                    changed = changedInput;
                }
                if ((changedInput & 0x30) == 0) {
                    changed |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
                    Video video = (Video) items.get(index);
                    composer.startReplaceGroup(-401575577);
                    Integer id = video.id;
                    StateMap selectedById = this.selectedById;
                    boolean selected = selectedById.containsKey(id);
                    Modifier2 modifier = androidx.compose.foundation.layout.a_2.p(Alignment2.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11);
                    MutableState checked = this.checked;
                    boolean checkedValue = (Boolean) checked.getValue();
                    boolean itemChanged = composer.changedBoolean(selected) | composer.changedInstance(video);
                    boolean invalid = composer.changed(onItemChecked) | itemChanged;
                    Object toggle = composer.rememberedValue();
                    if (invalid || toggle == empty) {
                        toggle = new SelectionToggleAction(checked, selected, selectedById, video, this.onItemChecked, 1);
                        composer.updateRememberedValue(toggle);
                    }
                    boolean videoChanged = composer.changedInstance(video);
                    Object switchedAction = composer.rememberedValue();
                    if (videoChanged || switchedAction == empty) {
                        switchedAction = new SwitchedAction(checked, selectedById, video, 11, false);
                        composer.updateRememberedValue(switchedAction);
                    }
                    JsonSerializer serializer = Video.SERIALIZER;
                    // Only two remembered slots are read in this branch. The card takes the Video
                    // itself rather than a title and url.
                    VideoComposables.showVideoItem(modifier, video, false, true, (a_2) toggle, (a_2) switchedAction, checkedValue, selected, composer, 3526);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
