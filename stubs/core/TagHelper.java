/** Stand-in name for kotlin.SynchronizedLazyImpl (lazy {}); same as o00OO0o0.OooO0oO_2. */
package core;

public class TagHelper extends o00OO0o0.OooO0oO_2 {
    public TagHelper(kotlin.jvm.functions.Function0 initializer) {
        super(initializer);
    }
}
