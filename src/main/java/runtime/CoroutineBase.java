package runtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine that runs in a given context and is itself the Continuation its body completes.
 * Its completion state is the Result value it was resumed with.
 */
public abstract class CoroutineBase implements Continuation<Object> {

    private final CoroutineContext context;

    protected CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        this.context = parentContext;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** The body finished with the given Result value: hand it on at once. */
    @Override
    public void resumeWith(Object result) {
        resumeWithDelegate(result);
    }

    /** Whether this coroutine only scopes its caller, which then sees its failures itself. */
    protected boolean isScoped() {
        return false;
    }

    /** Hands the completion state on through the caller's dispatcher. */
    protected void resumeCancellably(Object state) {
    }

    /** Hands the completion state on directly. */
    protected void resumeWithDelegate(Object state) {
    }
}
