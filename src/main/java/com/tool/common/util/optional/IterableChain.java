/*
 * Each filter or map step runs at once over the whole source and wraps a new ArrayList, so the
 * chain is eager and never changes the source. toList copies the current items into a fresh list.
 * An exception from a predicate or mapper leaves the step that called it.
 */
package com.tool.common.util.optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter and map steps over an Iterable, collected into a list.
 */
public final class IterableChain<T> {

    public interface Predicate<T> {
        Boolean test(T value) throws Exception;
    }

    private final Iterable<T> source;

    private IterableChain(Iterable<T> source) {
        this.source = source;
    }

    public static <T> IterableChain<T> wrap(Iterable<T> source) {
        // A null source acts as an empty one, so later steps and toList give an empty list.
        return new IterableChain<>(source == null ? new ArrayList<>() : source);
    }

    public IterableChain<T> filter(Predicate<? super T> predicate) throws Exception {
        List<T> out = new ArrayList<>();
        for (T item : source) {
            // A predicate returning null counts as false, because only Boolean.TRUE passes this
            // test.
            if (Boolean.TRUE.equals(predicate.test(item))) out.add(item);
        }
        return new IterableChain<>(out);
    }

    public <R> IterableChain<R> map(Maybe.Function<? super T, ? extends R> mapper) throws Exception {
        List<R> out = new ArrayList<>();
        for (T item : source) out.add(mapper.apply(item));
        return new IterableChain<>(out);
    }

    public List<T> toList() {
        List<T> out = new ArrayList<>();
        for (T item : source) out.add(item);
        return out;
    }
}
