/*
 * Shared TaggedWrapper built at class load. Its state is created only if InitStatus already
 * reports ready; otherwise target stays null.
 */
package app.ui.text;

import app.adapter.TaggedWrapper;

import startup.InitStatus;

public final class SharedStore {
    public static final TaggedWrapper store;

    static {
        TaggedWrapper wrapper = new TaggedWrapper(10);
        wrapper.target = InitStatus.isReady() ? wrapper.createState() : null;
        store = wrapper;
    }
}
