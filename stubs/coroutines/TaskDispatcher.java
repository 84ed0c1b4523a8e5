/** Stand-in name for kotlinx.coroutines.CoroutineDispatcher (the continuation interceptor that dispatches). */
package coroutines;

public abstract class TaskDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements context.InterceptorElement {
}
