/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda. */
package runtime;

public abstract class ActionBase<R> extends runtime.Lambda<R> {
    public ActionBase(int arity) {
        super(arity);
    }
}
