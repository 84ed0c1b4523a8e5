/**
 * Stand-in name for kotlin.Unit (INSTANCE). kotlin.Unit is final and the code declares locals of
 * this type, so this is a look-alike singleton, not the real Unit object.
 */
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
