/*
 * Publishes an error state for a failed search: when resumed, it reads the stored cause and sets
 * viewModel.state to errorState of the cause's message, or of a fixed fallback text when that
 * message is null.
 */
package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Error recovery coroutine
 */
public final class ErrorRecoveryContinuation extends SuspendLambda {

   public Throwable cause;
   public final SearchViewModel viewModel;

   public ErrorRecoveryContinuation(SearchViewModel viewModel, Continuation continuation) {
      // Arity 3 goes to SuspendLambda together with the continuation to resume.
      super(3, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons res = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      Throwable throwable = this.cause;
      viewModel.state.setValue(viewModel.errorState(throwable.getMessage() != null ? throwable.getMessage(): "未知错误"));
      return kotlin.Unit.INSTANCE;
   }
}
