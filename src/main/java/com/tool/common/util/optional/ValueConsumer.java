package com.tool.common.util.optional;

/** Receives one value (a callback). */
public interface ValueConsumer<T> {
    void accept(T value);
}
