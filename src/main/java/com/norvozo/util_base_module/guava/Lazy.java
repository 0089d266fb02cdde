package com.norvozo.util_base_module.guava;

/**
 * Supplies a value on demand; see Suppliers for caching and locking wrappers.
 */
public interface Lazy<T> {
    T get();
}
