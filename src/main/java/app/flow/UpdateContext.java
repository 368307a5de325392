/*
 * Links one coroutine context element per enclosing update. Each element names the DataStoreImpl
 * it was created for and points to the element of the update around it. The context operations
 * delegate to AppSettings helpers under the shared UpdateContextKey, and fold hands this element
 * to the operation once.
 */
package app.flow;

import app.common.AppSettings;

import kp.n_2;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element that detects nested updateData calls on the same DataStore instance,
 * keeping track of the parent UpdateContext.
 */
public final class UpdateContext implements Element {
    public final UpdateContext parent;
    public final DataStoreImpl store;

    public UpdateContext(UpdateContext parent, DataStoreImpl store) {
        this.parent = parent;
        this.store = store;
    }

    /**
     * Checks this link and then each parent in turn, comparing stores by reference. With a chain
     * for store A inside store B, a new update on A or on B throws, while one on C passes.
     */
    public final void checkNestedUpdate(DataStoreImpl newStore) {
        if (this.store == newStore) {
            throw new IllegalStateException(
                "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
            );
        }
        UpdateContext currentParent = this.parent;
        if (currentParent != null) {
            currentParent.checkNestedUpdate(newStore);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return AppSettings.plusElement(this, coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return AppSettings.minusElement(this, key);
    }

    @Override
    public final Key getKey() {
        return UpdateContextKey.INSTANCE;
    }

    @Override
    public final Element get(Key key) {
        return AppSettings.getElement(this, key);
    }

    @Override
    public final Object fold(Object initial, n_2 operation) {
        return operation.invoke(initial, this);
    }
}
