/** Stand-in name for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference; OooO0oo = its receiver). */
package oOooo0o;

public abstract class OooO0oo_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object OooO0oo;

    public OooO0oo_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.OooO0oo = receiver;
    }
}
