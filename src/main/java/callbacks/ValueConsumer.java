package callbacks;

/**
 * The app's Consumer under the name these callers import.
 */
public interface ValueConsumer<T> extends app.functions.Consumer<T> {
}
