/** Stand-in name for kotlinx.coroutines.CoroutineDispatcher, handing on to a real dispatcher. */
package o00Oo0o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class OooO0Oo_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    public OooO0Oo_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
