/** Stand-in name for kotlin.jvm.internal.Lambda; same as runtime.Lambda. */
package internal;

public abstract class Lambda<R> extends runtime.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
