/** Stand-in name for kotlin.jvm.internal.Lambda; runtime.Lambda and the other Lambda names extend it. */
package runtime;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
