/** Stand-in name for com.google.crypto.tink.util.Bytes: hands on to the real one. */
package bytes;

import com.google.crypto.tink.util.Bytes;

public final class ByteSequence {
    public final Bytes bytes;

    public ByteSequence(Bytes bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && bytes.equals(((ByteSequence) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
