/*
 * Holds a named flag whose value is resolved on demand. A non-null override wins; otherwise the
 * flag's ValueSupplier is consulted, and defaultValue stands in whenever no value can be obtained.
 * On the main thread, resolve() only reads the value cached by an earlier refresh. Elsewhere it
 * first refreshes cachedSupplied for every flag in ConfigHolder.allFlags() and then queries its
 * own supplier again. LOCK is shared by all instances and guards those cached values.
 */
package app.measurement.service;

import java.util.List;

public final class LazyFlag
{
    public static final Object LOCK;
    public final Object defaultValue;
    public final Object fallbackValue;
    public final String name;
    public final Object cacheLock;
    public volatile Object cachedValue;
    public volatile Object cachedSupplied;
    public final ValueSupplier supplier;
    
    public LazyFlag(final String name, final Object defaultValue, final Object fallbackValue, final ValueSupplier supplier, final FlagCallback callback) {
        this.cacheLock = new Object();
        this.cachedValue = null;
        this.cachedSupplied = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.supplier = supplier;
    }
    
    public final Object resolve(final Object o) {
        synchronized (this.cacheLock) {}
        if (o != null) {
            return o;
        }
        // Until a checker is installed, the default is returned without touching any supplier.
        if (MainThreadHolder.mainThreadChecker == null) {
            return this.defaultValue;
        }
        final Object lock = LazyFlag.LOCK;
        synchronized (lock) {
            if (ServiceClock.isMainThread()) {
                // A null cache here means no refresh has stored a value yet, or the supplier gave
                // null or failed.
                return (this.cachedSupplied == null) ? this.defaultValue : this.cachedSupplied;
            }
        }
        // Refresh the cached supplier value of every registered flag.
        try {
            // A SecurityException from allFlags() or from any supplier ends the whole loop, and
            // flags already visited keep their new values.
            for (final LazyFlag lazyFlag : (List<LazyFlag>) ConfigHolder.allFlags()) {
                if (ServiceClock.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value;
                try {
                    if (lazyFlag.supplier != null) {
                        value = lazyFlag.supplier.get();
                    }
                    else {
                        value = null;
                    }
                }
                catch (IllegalStateException ex) {
                    // An IllegalStateException clears this flag's cache to null, which later
                    // main-thread reads turn into the default.
                    value = null;
                }
                synchronized (LazyFlag.LOCK) {
                    lazyFlag.cachedSupplied = value;
                }
            }
        }
        catch (SecurityException ex2) {}
        if (this.supplier == null) {
            return this.defaultValue;
        }
        try {
            // The result comes from a fresh call, not from the cache refreshed above.
            return this.supplier.get();
        }
        catch (IllegalStateException | SecurityException ex3) {
            return this.defaultValue;
        }
    }
    
    public final String getName() {
        return this.name;
    }
    
    static {
        LOCK = new Object();
    }
}
