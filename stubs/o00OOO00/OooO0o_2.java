/** Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda (R8 names: OooO0o0 = create, OooOOOo = invokeSuspend). */
package o00OOO00;

import kotlin.coroutines.Continuation;

public abstract class OooO0o_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements oo0O.OooO0Oo_2<Object> {
    public OooO0o_2(int arity, oo0O.OooO0Oo_2 completion) {
        super(arity, completion);
    }

    public oo0O.OooO0Oo_2 OooO0o0(Object value, oo0O.OooO0Oo_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        oo0O.OooO0Oo_2<Object> bridged = coroutine.ContinuationBridge.wrap(completion, oo0O.OooO0Oo_2.class);
        return OooO0o0(value, bridged);
    }

    public abstract Object OooOOOo(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return OooOOOo(result);
    }
}
