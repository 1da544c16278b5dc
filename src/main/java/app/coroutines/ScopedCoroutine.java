/*
 * Coroutine that wraps a caller's continuation and hands results back to it. Both resume overrides
 * first convert the raw result with CoroutineResults.toResult against the delegate. They differ in
 * whether the delegate is wrapped by its context's interceptor before resuming.
 */
package app.coroutines;

import frames.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import runtime.CoroutineBase;
import runtime.CoroutineResults;

public class ScopedCoroutine<T> extends CoroutineBase implements CoroutineStackFrame {

   public final Continuation<T> delegate;

   // region - Interface CoroutineStackFrame

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation<T> callerCoroutine = this.delegate;
      // Exposes the delegate as the caller frame only when it is itself a CoroutineStackFrame;
      // otherwise this returns null.
      return callerCoroutine instanceof CoroutineStackFrame ? (CoroutineStackFrame) callerCoroutine : null;
   }

   // endregion

   // region - Method isScoped

   @Override
   protected final boolean isScoped() {
      return true;
   }

   // endregion

   @Override
   protected void resumeCancellably(Object result) {
      // The delegate is intercepted first, so the converted result goes through its context's
      // interceptor rather than straight into the delegate.
      CoroutineDispatch.resumeCancellable(IntrinsicsKt.intercepted(this.delegate),
                          CoroutineResults.toResult(result, this.delegate),
                          null,
                          2,
                          null);
   }

   @Override
   protected void resumeWithDelegate(Object result) {
      // Resumes the delegate directly with the converted result, without interception.
      this.delegate.resumeWith(CoroutineResults.toResult(result, this.delegate));
   }

   // region - Init

   public ScopedCoroutine(CoroutineContext context, Continuation<T> delegate) {
      super(context, true, true);

      this.delegate = delegate;
   }

   // endregion
}
