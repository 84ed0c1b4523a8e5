/** Stand-in name for kotlin.Pair; same as o00OO0o0.OooO0Oo_2. */
package core;

public class ValuePair extends o00OO0o0.OooO0Oo_2 {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
