package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Resumes an intercepted Continuation; the interceptor it came from does the dispatching.
 */
public final class CoroutineDispatch {

    private CoroutineDispatch() {
    }

    public static void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        continuation.resumeWith(result);
    }

    /** Bit 2 of defaults set: onCancellation is left out. */
    public static void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation,
                                         int defaults, Object unused) {
        if ((defaults & 2) != 0) {
            onCancellation = null;
        }
        resumeCancellable(continuation, result, onCancellation);
    }
}
