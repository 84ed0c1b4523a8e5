/** Stand-in name for MessageLiteOrBuilder (getDefaultInstanceForType = OooO00o). */
package com.google.crypto.tink.shaded.protobuf;

public interface OoooOO0_2 {
    OooOoOO_2 OooO00o();
}
