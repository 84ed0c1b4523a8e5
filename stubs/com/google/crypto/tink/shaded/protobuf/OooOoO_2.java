/** Stand-in name for GeneratedMessageLite.DefaultInstanceBasedParser (see OoooOoo_2). */
package com.google.crypto.tink.shaded.protobuf;

public class OooOoO_2 implements OoooOoo_2 {
}
