package runtime;

/**
 * Marks a coroutine body that can be resumed.
 */
public interface Resumable {
}
