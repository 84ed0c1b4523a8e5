/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda (through oOooo0o.OooOO0_2). */
package kotlinsupport;

public abstract class Lambda<R> extends oOooo0o.OooOO0_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
