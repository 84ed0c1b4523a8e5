/** Stand-in name for com.google.crypto.tink.internal.ParametersParser: hands on to the real one. */
package support;

import com.google.crypto.tink.util.Bytes;

/**
 * Parses nothing itself, unlike Tink's ParametersParser; callers use the wrapped parser.
 */
public final class ParametersParser {
    public final com.google.crypto.tink.internal.ParametersParser parser;
    public final Bytes objectId;

    public ParametersParser(com.google.crypto.tink.internal.ParametersParser parser) {
        this.parser = parser;
        this.objectId = parser.getObjectIdentifier();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParametersParser && parser.equals(((ParametersParser) other).parser);
    }

    @Override
    public int hashCode() {
        return parser.hashCode();
    }
}
