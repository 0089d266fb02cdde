package com.tool.common.util.optional;

/** Receives two values (a callback). */
public interface PairConsumer<A, B> {
    void accept(A first, B second);
}
