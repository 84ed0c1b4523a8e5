/**
 * Stand-in name for commons-codec's Base32 decoder (RFC 4648); text outside its alphabet throws
 * IllegalArgumentException, as the callers expect.
 */
package codec;

import org.apache.commons.codec.binary.Base32;

public final class Base32Decoder {

    public byte[] decode(String text) {
        Base32 base32 = new Base32();
        // commons-codec's decode alone skips such characters silently.
        if (!base32.isInAlphabet(text)) {
            throw new IllegalArgumentException("Invalid Base32: " + text);
        }
        return base32.decode(text);
    }
}
