/*
 * Every empty Maybe is the one shared EMPTY instance. map, orElse and ifPresent each test the
 * value for null before touching the mapper, fallback or consumer.
 */
package com.tool.common.util.optional;

/**
 * A value that may be absent.
 */
public final class Maybe<T> {

    public interface Function<T, R> {
        R apply(T value);
    }

    public interface Consumer<T> {
        void accept(T value);
    }

    private static final Maybe<?> EMPTY = new Maybe<>(null);

    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> ofNullable(T value) {
        return value == null ? (Maybe<T>) EMPTY : new Maybe<>(value);
    }

    public <R> Maybe<R> map(Function<? super T, ? extends R> mapper) {
        // A mapper returning null gives an empty Maybe, so for example map(s -> null).orElse("x")
        // yields "x".
        return value == null ? ofNullable(null) : ofNullable(mapper.apply(value));
    }

    public T orElse(T other) {
        return value == null ? other : value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
