/**
 * Stand-in name for kotlin.Unit (INSTANCE). kotlin.Unit is final and the code declares locals of
 * this type, so this is a look-alike singleton, not the real Unit object.
 */
package result;

public final class Done {
    public static final Done INSTANCE = new Done();

    private Done() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
