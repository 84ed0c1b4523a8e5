/** Stand-in name for kotlin.jvm.internal.Ref.ObjectRef (final there): a mutable reference captured by a lambda. */
package runtime;

public final class SshKeyDaoImpl {
    public Object value;

    public SshKeyDaoImpl(int unused) {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
