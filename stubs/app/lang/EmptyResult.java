/**
 * Stand-in name for kotlin.Unit (INSTANCE). kotlin.Unit is final and the code declares locals of
 * this type, so this is a look-alike singleton, not the real Unit object.
 */
package app.lang;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
