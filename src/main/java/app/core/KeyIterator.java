/*
 * Adapts another iterator, with a mode fixed by the constructor: the keys of a PrefsMap's map, a
 * caller-supplied iterator whose items are cast to Element, or no source at all. hasNext() and
 * next() delegate to source, while remove() always throws. The no-argument constructor leaves
 * source null, so it must be assigned before any call.
 */
package app.core;

import common.Errors;
import data.Element;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    // 0: keys of a PrefsMap, 1: no source set by the constructor, 2: wraps the given iterator.
    public final int mode;

    /**
     * Public and not final, so the source can be set after mode-1 construction.
     */
    public Iterator source;

    public KeyIterator(Iterator source) {
        this.mode = 2;
        this.source = source;
    }

    public KeyIterator() {
        this.mode = 1;
    }

    public KeyIterator(PrefsMap prefsMap) {
        this.mode = 0;
        this.source = prefsMap.map.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 cast to String and mode 2 casts to Element. An item of another
                // type throws ClassCastException.
                return (String) this.source.next();
            case 1:
                return (String) this.source.next();
            default:
                return (Element) this.source.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Each mode throws a different exception, and only mode 0 carries a message.
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw Errors.unsupported("iterator().remove");
        }
    }
}
