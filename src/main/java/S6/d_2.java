package S6;

import app.functions.Consumer;

/**
 * A Consumer whose implementations receive each value in b.
 */
public interface d_2 extends Consumer<Object> {

    void b(Object value);

    @Override
    default void accept(Object value) {
        b(value);
    }
}
