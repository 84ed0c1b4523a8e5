/**
 * Stand-in name for kotlin.Unit (R8 name; OooO00o = INSTANCE). kotlin.Unit is final and the code
 * declares locals of this type, so this is a look-alike singleton, not the real Unit object.
 */
package o00OO0o0;

public final class OooO {
    public static final OooO OooO00o = new OooO();

    private OooO() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
