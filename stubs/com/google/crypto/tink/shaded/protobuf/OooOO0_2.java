/** Stand-in name for ByteString: hands on to the real one. */
package com.google.crypto.tink.shaded.protobuf;

public final class OooOO0_2 {
    public final ByteString bytes;

    public OooOO0_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
