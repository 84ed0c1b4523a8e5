/** Stand-in name for kotlinx.coroutines.CoroutineScope, wrapping the scope whose isActive is checked. */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public class ExpiryChecker implements kotlinx.coroutines.CoroutineScope {
    private final kotlinx.coroutines.CoroutineScope scope;

    public ExpiryChecker(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
