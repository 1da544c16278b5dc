package app.functions;

/**
 * Receives one value at a time, e.g. each tick of a timer.
 */
public interface Consumer<T> {

    void accept(T value);
}
