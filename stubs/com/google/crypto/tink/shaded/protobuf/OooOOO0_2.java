/**
 * Stand-in name for Tink's ChaCha20 cipher base (InsecureNonceChaCha20Base, package-private in Tink): OooO00o is its
 * key-stream block for a counter and nonce, OooOO0O encrypts input into output.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public abstract class OooOOO0_2 {
    /** chacha20Block(nonce, counter). */
    public abstract ByteBuffer OooO00o(int counter, byte[] nonce);

    /** process(nonce, output, input). */
    public abstract void OooOO0O(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException;
}
