/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda. */
package runtime;

public abstract class FunctionBase<R> extends runtime.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
