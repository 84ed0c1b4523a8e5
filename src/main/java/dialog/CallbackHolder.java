package dialog;

/**
 * This wrapper is what gets added to the range picker's listener list; it holds the callback
 * unchanged.
 */
public final class CallbackHolder {
    public final DispatchLambda callback;

    public CallbackHolder(DispatchLambda lambda) {
        this.callback = lambda;
    }
}
