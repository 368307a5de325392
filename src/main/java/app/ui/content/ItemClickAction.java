/*
 * Calls the held onClick with the held bookmark each time it is invoked and returns Unit; kind 0
 * and every other kind make the same call, so kind never changes the outcome.
 */
package app.ui.content;

import app.db.entity.Bookmark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Bookmark item;

    public ItemClickAction(Function1 initialOnClick, Bookmark initialItem, int initialKind) {
        this.kind = initialKind;
        this.onClick = initialOnClick;
        this.item = initialItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
