package com.tool.common.util.optional;

/** A value that may be absent; map skips the absent one, so a chain reads nulls without checks. */
public final class Maybe<T> {
    private static final Maybe<?> EMPTY = new Maybe<>(null);
    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> ofNullable(T value) {
        return value == null ? (Maybe<T>) EMPTY : new Maybe<>(value);
    }

    public <R> Maybe<R> map(Mapper<? super T, ? extends R> mapper) {
        return value == null ? ofNullable(null) : ofNullable(mapper.apply(value));
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public void ifPresent(ValueConsumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public interface Mapper<T, R> {
        R apply(T value);
    }
}
