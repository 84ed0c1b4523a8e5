/** Stand-in name for com.google.crypto.tink.PrimitiveSet.Prefix (private in Tink): an output prefix as a map key. */
package primitive;

import java.util.Arrays;

public final class PrefixKey implements Comparable<PrefixKey> {
    private final byte[] prefix;

    public PrefixKey(byte[] prefix) {
        // A null prefix becomes the empty prefix here, while Tink's Prefix fails on a null prefix.
        this.prefix = prefix == null ? new byte[0] : Arrays.copyOf(prefix, prefix.length);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrefixKey && Arrays.equals(prefix, ((PrefixKey) o).prefix);
    }

    @Override
    public int compareTo(PrefixKey o) {
        if (prefix.length != o.prefix.length) {
            return prefix.length - o.prefix.length;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (prefix[i] != o.prefix[i]) {
                return prefix[i] - o.prefix[i];
            }
        }
        return 0;
    }
}
