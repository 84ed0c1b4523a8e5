/** Stand-in name for kotlinx.coroutines.CompletedExceptionally (a coroutine's failed result; cause). */
package coroutines;

public class FailedResult extends kotlinx.coroutines.CompletedExceptionally {
    public FailedResult(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
