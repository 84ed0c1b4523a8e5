/**
 * Stand-in name for kotlinx.coroutines.BuildersKt.launch (launch$default: mask bit 1 = default
 * context, bit 2 = default start; start 0 = CoroutineStart.DEFAULT), CoroutineScope(context) and
 * CoroutineScope.isActive.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class CoroutineLauncher {
    /** Stands for kotlinx's internal COMPLETING_ALREADY marker. */
    public static final Object COMPLETING_ALREADY = new Object();

    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 0;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start], block);
    }

    public static Job launch$default(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static jobs.LauncherScope createScope(CoroutineContext context) {
        final CoroutineContext scopeContext = CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
        return new jobs.LauncherScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scopeContext;
            }
        };
    }

    public static boolean isExpired(kotlinx.coroutines.CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }
}
