/** Stand-in name for kotlinx.coroutines.BuildersKt / CoroutineScopeKt (R8 name; OooOO0O = launch$default, OooO00o = CoroutineScope(context)). */
package o00Oo000;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class OooOo0_2 {
    public static kotlinx.coroutines.Job OooOO0O(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return coroutines.CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static CoroutineScope OooO00o(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
