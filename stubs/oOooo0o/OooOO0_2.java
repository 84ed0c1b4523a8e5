/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda. */
package oOooo0o;

public abstract class OooOO0_2<R> extends runtime.Lambda<R> {
    public OooOO0_2(int arity) {
        super(arity);
    }
}
