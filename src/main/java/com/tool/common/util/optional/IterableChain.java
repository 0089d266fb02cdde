package com.tool.common.util.optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Filters and maps an Iterable into a new list (null reads as empty). */
public final class IterableChain<T> {
    private final Iterable<T> source;

    private IterableChain(Iterable<T> source) {
        this.source = source;
    }

    public static <T> IterableChain<T> wrap(Iterable<T> source) {
        return new IterableChain<>(source == null ? Collections.emptyList() : source);
    }

    public IterableChain<T> filter(Condition<? super T> condition) {
        List<T> out = new ArrayList<>();
        for (T item : source) if (condition.test(item)) out.add(item);
        return new IterableChain<>(out);
    }

    public <R> IterableChain<R> map(Maybe.Mapper<? super T, ? extends R> mapper) {
        List<R> out = new ArrayList<>();
        for (T item : source) out.add(mapper.apply(item));
        return new IterableChain<>(out);
    }

    public List<T> toList() {
        List<T> out = new ArrayList<>();
        for (T item : source) out.add(item);
        return out;
    }

    public interface Condition<T> {
        boolean test(T value);
    }
}
