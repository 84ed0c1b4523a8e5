/** Stand-in name for kotlin.jvm.internal.Ref.BooleanRef (final there): a mutable boolean captured by a lambda. */
package runtime;

public final class BooleanRef {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
