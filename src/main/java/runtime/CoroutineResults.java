package runtime;

import kotlin.coroutines.Continuation;

/**
 * Turns a coroutine's completion state into the Result value a Continuation resumes with.
 */
public final class CoroutineResults {

    private CoroutineResults() {
    }

    /** CoroutineBase keeps its state as the Result value, so it is handed on as it is. */
    public static Object toResult(Object state, Continuation<?> continuation) {
        return state;
    }
}
