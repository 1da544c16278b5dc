/*
 * Starts coroutines, either from a suspending block with a receiver or from an existing
 * continuation. The coroutine is intercepted and then resumed with Unit through
 * CoroutineDispatch.resumeCancellable. If creation or dispatch throws, the failure is first
 * delivered to the completion continuation and then rethrown to the caller.
 */
package coroutines.support;

import app.coroutines.CoroutineDispatch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineLaunchers {
    public static final void startCoroutine(final Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation coroutine = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            CoroutineDispatch.resumeCancellable(coroutine, Unit.INSTANCE, onCancellation);
        } catch (final Throwable e) {
            CoroutineLaunchers.resumeWithException(completion, e);
        }
    }

    // Throws the given throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    private static final void resumeWithException(Continuation completion, Throwable e) {
        completion.resumeWith(ResultKt.createFailure(e));
        // The completion receives the failure before the exception propagates, so both the
        // coroutine's result handler and the caller observe it.
        throw CoroutineLaunchers.<RuntimeException>rethrow(e);
    }

    public static final void startCoroutineUnintercepted(Continuation continuation, Continuation completion) {
        try {
            // The continuation passed in already exists; only interception and the resume step
            // happen here.
            Continuation coroutine = IntrinsicsKt.intercepted(continuation);
            CoroutineDispatch.resumeCancellable(coroutine, Unit.INSTANCE, null, 2, null);
        } catch (Throwable e) {
            CoroutineLaunchers.resumeWithException(completion, e);
        }
    }

    public static void startCoroutineWithDefaults(final Function2 block, Object receiver, Continuation completion, Function1 function1, int n, Object unusedMarker) {
        // When the bit with value 4 is set in n, the onCancellation handler is dropped and the
        // coroutine starts without one; other bits are ignored.
        if ((n & 4) != 0) {
            function1 = null;
        }
        CoroutineLaunchers.startCoroutine(block, receiver, completion, function1);
    }
}
