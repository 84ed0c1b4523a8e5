/** Stand-in name for com.google.crypto.tink.internal.KeyParser: hands on to the real one. */
package support;

import bytes.ByteSequence;

public final class KeyParser {
    public final com.google.crypto.tink.internal.KeyParser parser;
    public final ByteSequence objectId;

    public KeyParser(com.google.crypto.tink.internal.KeyParser parser) {
        this.parser = parser;
        this.objectId = new ByteSequence(parser.getObjectIdentifier());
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
