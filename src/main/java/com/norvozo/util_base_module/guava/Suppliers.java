/*
 * Each wrapper takes a delegate, null-checks it, then returns it as is or wrapped.
 */
package com.norvozo.util_base_module.guava;

/**
 * Wrappers around Lazy: adapting a lambda, computing once, serialising access.
 */
public final class Suppliers {

    private Suppliers() {
    }

    /**
     * Returns the same delegate, not a wrapper; from does the same.
     */
    public static <T> Lazy<T> of(Lazy<T> delegate) {
        return Preconditions.checkNotNull(delegate);
    }

    public static <T> Lazy<T> from(Lazy<T> delegate) {
        return of(delegate);
    }

    /**
     * Calls the delegate on the first get() only and returns that value afterwards, null included.
     */
    public static <T> Lazy<T> memoize(Lazy<T> delegate) {
        Preconditions.checkNotNull(delegate);
        return new Lazy<T>() {
            // Volatile, and set only after value is written, so a thread that sees true also sees
            // the value without taking the lock.
            private volatile boolean initialized;
            private T value;

            @Override
            public T get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            // If the delegate throws, initialized stays false and the next get
                            // calls it again.
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    public static <T> Lazy<T> synchronizedSupplier(Lazy<T> delegate) {
        Preconditions.checkNotNull(delegate);
        return new Lazy<T>() {
            @Override
            public synchronized T get() {
                return delegate.get();
            }
        };
    }
}
