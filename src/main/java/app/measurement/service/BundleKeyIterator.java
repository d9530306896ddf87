/*
 * Read-only iterator over the key set of the bundle held by an EventBundleHolder, with each key
 * returned as a String.
 */
package app.measurement.service;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {

    public final EventBundleHolder holder;
    public final Iterator iterator;

    public BundleKeyIterator(EventBundleHolder holder) {
        super();
        this.holder = holder;
        // The iterator is taken once at construction, so it walks the keys of the bundle present
        // at that time.
        iterator = EventBundleHolder.getBundle(holder).keySet().iterator();
    }

    @Override
    public final void remove() {
        // Removal is rejected, so keys cannot be removed from the bundle through this iterator.
        throw new UnsupportedOperationException("Remove not supported");
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return (String) iterator.next();
    }
}
