/** Stand-in name for com.google.crypto.tink.internal.ParametersParser: hands on to the real one. */
package support;

import bytes.ByteSequence;

public final class ParametersParser {
    public final com.google.crypto.tink.internal.ParametersParser parser;
    public final ByteSequence objectId;

    public ParametersParser(com.google.crypto.tink.internal.ParametersParser parser) {
        this.parser = parser;
        this.objectId = new ByteSequence(parser.getObjectIdentifier());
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
