/** Stand-in name for kotlin.Pair (R8 name; kotlin.Pair is final): first and second. */
package o00OO0o0;

public class OooO0Oo_2 {
    public final Object first;
    public final Object second;

    public OooO0Oo_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
