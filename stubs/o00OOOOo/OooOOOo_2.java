/**
 * Stand-in name for kotlin.jvm.functions.Function2 (R8 name; OooO = invoke). A continuation given
 * by the Kotlin runtime is handed on under the R8 Continuation name the implementations cast to.
 */
package o00OOOOo;

import kotlin.coroutines.Continuation;

public interface OooOOOo_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object OooO(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return OooO(p1, p2 instanceof Continuation ? coroutine.ContinuationBridge.wrap((Continuation) p2, oo0O.OooO0Oo_2.class) : p2);
    }
}
