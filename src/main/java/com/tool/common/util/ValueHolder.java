/*
 * Mutable box for one value; the field is volatile, so a set on one thread is visible to a get on
 * other threads.
 */
package com.tool.common.util;

import androidx.annotation.NonNull;

public class ValueHolder<T> {
    private volatile T value;

    private ValueHolder(T value) {
        this.value = value;
    }

    @NonNull
    public static <T> ValueHolder<T> of(T value) {
        return new ValueHolder<>(value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

}
