/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda. */
package runtime;

public abstract class FunctionObject<R> extends runtime.Lambda<R> {
    public FunctionObject(int arity) {
        super(arity);
    }
}
