/** Stand-in name for kotlin.coroutines.ContinuationInterceptor. */
package context;

public interface InterceptorElement extends kotlin.coroutines.ContinuationInterceptor {
}
