package frames;

/**
 * A coroutine frame that can name the frame that called it, or null at the end of the chain.
 */
public interface CoroutineStackFrame {

    CoroutineStackFrame getCallerFrame();
}
