/** Stand-in name for com.google.crypto.tink.internal.KeyParser: hands on to the real one. */
package support;

import com.google.crypto.tink.util.Bytes;

/**
 * Parses nothing itself, unlike Tink's KeyParser; callers parse through the wrapped parser.
 */
public final class KeyParser {
    public final com.google.crypto.tink.internal.KeyParser parser;
    public final Bytes objectId;

    public KeyParser(com.google.crypto.tink.internal.KeyParser parser) {
        this.parser = parser;
        this.objectId = parser.getObjectIdentifier();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyParser && parser.equals(((KeyParser) other).parser);
    }

    @Override
    public int hashCode() {
        return parser.hashCode();
    }
}
