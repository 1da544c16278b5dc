package app.functions;

/**
 * A Consumer whose implementations receive each value in handle.
 */
public interface ValueHandler extends Consumer<Object> {

    void handle(Object value);

    @Override
    default void accept(Object value) {
        handle(value);
    }
}
