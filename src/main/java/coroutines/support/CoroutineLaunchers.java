package coroutines.support;

import B7.b_2;

import T7.j_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y7.o_2;
import y7.p_2;

public abstract class CoroutineLaunchers {
    /**
     * Any throwable from creating or starting the coroutine is first delivered to completion and
     * then rethrown to the caller.
     */
    public static final void startCoroutine(final Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation coroutine = b_2.b(b_2.a(block, receiver, completion));
            j_2.b(coroutine, o_2.b(Unit.INSTANCE), onCancellation);
        } catch (final Throwable e) {
            CoroutineLaunchers.resumeWithException(completion, e);
        }
    }

    // Throws the given throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast is erased, so the original throwable propagates unwrapped. The RuntimeException
        // return type lets callers write "throw".
        throw (T) e;
    }

    private static final void resumeWithException(Continuation completion, Throwable e) {
        // Completion is resumed with the failure before the throwable propagates, so it sees the
        // failure even though the caller also gets it.
        completion.resumeWith(o_2.b(p_2.a(e)));
        throw CoroutineLaunchers.<RuntimeException>rethrow(e);
    }

    public static final void startCoroutineUnintercepted(Continuation continuation, Continuation completion) {
        try {
            Continuation coroutine = b_2.b(continuation);
            j_2.c(coroutine, o_2.b(Unit.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            CoroutineLaunchers.resumeWithException(completion, e);
        }
    }

    public static void startCoroutineWithDefaults(final Function2 block, Object receiver, Continuation completion, Function1 function1, int n, Object unusedMarker) {
        // When bit 4 of n is set, onCancellation becomes null whatever was passed. unusedMarker is
        // ignored.
        if ((n & 4) != 0) {
            function1 = null;
        }
        CoroutineLaunchers.startCoroutine(block, receiver, completion, function1);
    }
}
