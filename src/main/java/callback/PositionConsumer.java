package callback;

/**
 * Receives an item together with its position in a list.
 */
public interface PositionConsumer<P, T> {
    void accept(P position, T item);
}
