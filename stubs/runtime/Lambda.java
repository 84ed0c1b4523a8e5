/** Stand-in name for kotlin.jvm.internal.Lambda (base of the compiled lambda classes); same as runtime.LambdaBase. */
package runtime;

public abstract class Lambda<R> extends LambdaBase<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
