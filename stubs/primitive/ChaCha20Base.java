/**
 * Stand-in name for Tink's ChaCha20 cipher base (InsecureNonceChaCha20Base, package-private in Tink):
 * chacha20Block is its key-stream block for a counter and nonce, process encrypts input into output.
 */
package primitive;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public abstract class ChaCha20Base {
    /** chacha20Block(nonce, counter). */
    public abstract ByteBuffer chacha20Block(int counter, byte[] nonce);

    /** process(nonce, output, input). */
    public abstract void process(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException;
}
