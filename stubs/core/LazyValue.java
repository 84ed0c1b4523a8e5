/** Stand-in name for kotlin.SynchronizedLazyImpl; same as o00OO0o0.OooO0oO_2. */
package core;

public class LazyValue extends o00OO0o0.OooO0oO_2 {
    public LazyValue(kotlin.jvm.functions.Function0 initializer) {
        super(initializer);
    }
}
