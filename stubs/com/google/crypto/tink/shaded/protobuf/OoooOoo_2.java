/** Stand-in name for Parser as the messages cache it; GeneratedMessageLite gets a DefaultInstanceBasedParser in its place. */
package com.google.crypto.tink.shaded.protobuf;

public interface OoooOoo_2 {
}
